/*
 * Wraps a Boolean callback, forwarding each value unchanged.
 */
package app.cart.ui6

class BooleanCallbackAdapter(
    private val callback: Function1<Boolean, Unit>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
