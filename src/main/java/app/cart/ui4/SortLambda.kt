/*
 * Passes a sort option and its enabled flag unchanged to the filter view model's selectSort.
 */
package app.cart.ui4

import app.filter.FilterViewModel
import filter.SortOption

internal class SortLambda(
    private val dispatcher: FilterViewModel
) : (SortOption, Boolean) -> Unit {
    override fun invoke(sort: SortOption, enabled: Boolean) {
        dispatcher.selectSort(sort, enabled)
    }
}
