package app.cart.ui5

/**
 * Forwards each selected index to onIndexSelected with the flag fixed at true.
 */
internal class IndexSelectAction(
    private val onIndexSelected: (Int, Boolean) -> Unit
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        onIndexSelected(index, true)
    }
}
