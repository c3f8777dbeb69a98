/*
 * Calls the callback with the captured index, which may be null.
 */
package app.cart.ui4

class InvokeWithIntLambda(
    private val callback: (Int?) -> Unit,
    private val index: Int?
) : () -> Unit {
    override fun invoke() = callback(index)
}
