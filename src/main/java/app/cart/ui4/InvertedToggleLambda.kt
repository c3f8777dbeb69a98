/*
 * Toggles an item by passing it with the opposite of its current isSelected.
 */
package app.cart.ui4

import filter.SelectableItem

class InvertedToggleLambda(
    private val onToggle: (Any, Boolean) -> Unit,
    private val item: SelectableItem
) : () -> Unit {
    override fun invoke() = onToggle(item, !item.isSelected)
}
