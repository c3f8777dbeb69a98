/*
 * Ignores every call and serves as FilterSheetContent's default sort option toggle callback.
 */
package filtersheet

import filter.SortOption

object NoopSelectionListener : (SortOption, Boolean) -> Unit {
    override fun invoke(s: SortOption, b: Boolean) {

    }
}
