package app.cart.ui4

import filter.SelectableItem

/**
 * Adapts a two-argument toggle into a click handler that requests the opposite selection.
 */
internal class InvertedToggleLambda(
    private val onToggle: (SelectableItem, Boolean) -> Unit,
    private val item: SelectableItem,
) : () -> Unit {
    override fun invoke() {
        // isSelected is read at click time, so a selected item requests false.
        onToggle(item, !item.isSelected())
    }
}
