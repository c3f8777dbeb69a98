/*
 * Binds a possibly null index to a callback, giving a no-argument action.
 */
package app.cart.ui4

class IndexedCallback(
    private val onIndex: (Int?) -> Unit,
    private val index: Int?
) : () -> Unit {
    override fun invoke() {
        onIndex(index)
    }
}
