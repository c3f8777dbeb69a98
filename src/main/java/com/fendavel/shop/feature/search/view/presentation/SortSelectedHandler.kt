package com.fendavel.shop.feature.search.view.presentation

import filter.SortOption

// Sort selected → forwards the quick sort option and flag to the list view model
class SortSelectedHandler(private val activity: SearchProductActivity) : Function3<String, SortOption, Boolean, Unit> {
    override fun invoke(_one: String, quickSort: SortOption, booleanValue: Boolean) {
        // The first string argument is ignored; only the sort option and flag are forwarded.
        activity.searchListViewModel.selectSort(quickSort, booleanValue)
    }
}
