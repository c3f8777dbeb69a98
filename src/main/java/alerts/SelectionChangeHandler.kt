/*
 * Passes onIndexChanged a copy of state whose limitQuantity is the new index. A null index sends
 * nothing.
 */
package alerts

class SelectionChangeHandler(
    val onIndexChanged: (CrossSellProductUiModel) -> Unit,
    val state: CrossSellProductUiModel
) : (Int?) -> Unit {
    override fun invoke(newIndex: Int?) {
        if (newIndex != null) {
            onIndexChanged(
                state.copy(
                    limitQuantity = newIndex
                )
            )
        }
    }
}
