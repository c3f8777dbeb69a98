/*
 * No-argument action that calls onPlacementClicked with the index and tab fixed at construction.
 */
package app.cart.ui5

class IndexedItemAction(
    private val onPlacementClicked: (Int, HomeTabUiModel) -> Unit,
    private val index: Int,
    private val container: HomeTabUiModel
) : Function0<Unit> {
    override fun invoke() {
        onPlacementClicked(
            index,
            container
        )
    }
}
