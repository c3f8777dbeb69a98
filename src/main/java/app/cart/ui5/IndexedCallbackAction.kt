package app.cart.ui5

// Invokes the callback with the captured index
internal class IndexedCallbackAction(
    private val onIndex: (Int) -> Unit,
    private val index: Int
) : Function0<Unit> {
    /**
     * The index is fixed at construction.
     */
    override fun invoke() {
        onIndex(index)
    }
}
