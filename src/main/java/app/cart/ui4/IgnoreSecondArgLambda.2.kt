package app.cart.ui4

import filter.SelectableItem

/**
 * Default for QuickFilterChip's onClick. It ignores both the item and the selection.
 */
internal object IgnoreSecondArgLambda : ((SelectableItem, Boolean) -> Unit) {
    override fun invoke(item: SelectableItem, selected: Boolean) {
        // Default no-op click handler
    }
}
