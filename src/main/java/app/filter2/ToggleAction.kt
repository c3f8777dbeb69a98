/*
 * Binds one item to a toggle callback. Invoking it passes the item with isSelected inverted, so a
 * selected item is reported with false.
 */
package app.filter2

import filter.SelectableItem

class ToggleAction(
    private val onToggle: (SelectableItem, Boolean) -> Unit,
    private val item: SelectableItem
) : () -> Unit {

    override fun invoke() {
        onToggle(item, !item.isSelected)
    }
}
