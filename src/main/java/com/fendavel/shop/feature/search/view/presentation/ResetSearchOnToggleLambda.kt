package com.fendavel.shop.feature.search.view.presentation

// When true, re-fetches search results for the current keyword if the page state asks for a reset
class ResetSearchOnToggleLambda(private val activity: SearchProductActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // A false value does nothing, and a page state that is not a reset also does nothing.
        if (value) {
            val vm = activity.productViewModel
            // A null keyword falls back to an empty query.
            var normalizedQuery: String = vm.keywordSource.value ?: ""
            if (vm.pageUiState.isReset) {
                vm.fetchSearchResults(false, vm.selectedPosition.value, normalizedQuery)
            }
        }
    }
}
