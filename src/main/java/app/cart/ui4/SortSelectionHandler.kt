/*
 * Adapts the sheet's section, flag and option callback to onSortChanged. It drops the section,
 * even a null one, and passes the option before the flag.
 */
package app.cart.ui4

import filter.FilterSection
import filter.SortOption

internal class SortSelectionHandler(
    private val onSortChanged: (SortOption, Boolean) -> Unit
) : Function3<FilterSection?, Boolean, SortOption, Unit> {
    override fun invoke(p1: FilterSection?, p2: Boolean, p3: SortOption) {
        onSortChanged(p3, p2)
    }
}
