package com.fendavel.shop.feature.search.view.presentation

// Quantity changed → forwards key, amount and flag to the list view model
class QuantityChangedHandler(private val activity: SearchProductActivity) : Function3<Int, String, Boolean, Unit> {
    override fun invoke(intValue: Int, key: String, booleanValue: Boolean) {
        // The arguments are reordered: updateFilterSelection takes the key first, then the amount.
        activity.searchListViewModel.updateFilterSelection(key, intValue, booleanValue)
    }
}
