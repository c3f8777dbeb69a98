/*
 * Ignores every call and serves as ExpandableSelectionList's default item toggle callback.
 */
package filtersheet

import filter.SelectableItem

object NoopItemToggleListener : (SelectableItem, Boolean) -> Unit {
    override fun invoke(s: SelectableItem, b: Boolean) {

    }
}
