/*
 * Selection callback that accepts any item and flag and ignores both.
 */
package app.filter2

import filter.SelectableItem

object IgnoreSelectionCallback : Function2<SelectableItem, Boolean, Unit> {
    override fun invoke(selectableItem: SelectableItem, isSelected: Boolean) {
        // No-op implementation
    }
}
