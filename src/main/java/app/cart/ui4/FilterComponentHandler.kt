/*
 * Forwards a filter chip tap to onClickSubCategory, reordered to section, chip, flag. A null
 * section drops the tap without calling anything.
 */
package app.cart.ui4

import filter.FilterChip
import filter.FilterSection

internal class FilterComponentHandler(
    private val onClickSubCategory: (FilterSection, FilterChip, Boolean) -> Unit
) : Function3<FilterSection?, Boolean, FilterChip, Unit> {
    override fun invoke(p1: FilterSection?, p2: Boolean, p3: FilterChip) {
        p1?.let { onClickSubCategory(it, p3, p2) }
    }
}
