/*
 * Int callback wrapper that passes each received value unchanged to callback.
 */
package app.cart.ui3

class IntCallbackForwarder(
    private val callback: (Int) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(intValue: Int) {
        callback(intValue)
    }
}
