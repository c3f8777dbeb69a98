/*
 * Wraps a Boolean callback so it can be passed as a function object.
 */
package app.cart.ui4

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) = callback(flag)
}
