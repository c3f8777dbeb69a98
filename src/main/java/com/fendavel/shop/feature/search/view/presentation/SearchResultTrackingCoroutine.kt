/*
 * Sends search-result analytics once a search has succeeded. It clears the three seen-id sets
 * passed in, reads the result counts and entry point, and fires one event each to Firebase,
 * Mixpanel and CleverTap with shared common properties. Nothing is sent unless the state is
 * Success and the keyword source is non-blank. After sending, the entry point is set to SEARCH, so
 * the next call reports the search page name.
 */
package com.fendavel.shop.feature.search.view.presentation

import analytics.CommonPropertyModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.events.SearchResultDetailEvent
import app.analytics.events.SearchResultEvent
import app.analytics.events.SearchTypeEvent
import util.orZero

class SearchResultTrackingCoroutine(
    private val activity: SearchProductActivity,
    private val seenProductIds: MutableState<MutableSet<Int>>,
    private val seenCrossSellIds: MutableState<MutableSet<Int>>,
    private val seenRecommendationIds: MutableState<MutableSet<Int>>,
    private val searchState: State<SearchResultState>,
) {
    suspend fun track() {
        // These are cleared first and unconditionally, so card impressions can be reported again
        // even when no search event is sent.
        seenProductIds.value.clear()
        seenCrossSellIds.value.clear()
        seenRecommendationIds.value.clear()

        if (searchState.value is SearchResultState.Success) {
            with(activity) {
                val viewModel = searchScreenViewModel
                val eSource = productViewModel.suggestionSelection.value
                val keywordSource = productViewModel.keywordSource.value
                // The state is re-read and cast for each count, and the null from a failed safe
                // cast is passed to orZero.
                val prodCount = (searchState.value as? SearchResultState.Success)?.mainCount.orZero()
                val prodRecomCount = (searchState.value as? SearchResultState.Success)?.productRecomCount.orZero()
                val crossSellCount = (searchState.value as? SearchResultState.Success)?.crossSellCount.orZero()
                // A null entry point becomes an empty string, which matches no key in the map
                // below.
                val flowType = searchScreenViewModel.entryPoint.value ?: ""

                // A null or blank keyword source skips all three events and leaves the entry point
                // unchanged.
                if (!keywordSource.isNullOrBlank()) {
                    // Page name reported for each entry point of the search
                    val pageNames = linkedMapOf(
                        "HOME" to "homepage",
                        "CATALOGUE" to "catalogue page",
                        "CATEGORY" to "category page",
                        "SEARCH" to "search page",
                    )
                    val router = viewModel.analyticsRouter
                    // A user id that isn't numeric becomes null through toIntOrNull rather than
                    // throwing.
                    val commonProperty = CommonPropertyModel(
                        "search",
                        "top navigation",
                        "search product",
                        keywordSource,
                        viewModel.getLocationId(),
                        "top navigation",
                        viewModel.userSession.getUserId().toIntOrNull(),
                    )
                    val countSearchResult = prodCount.toString()
                    val countProductRecomResult = prodRecomCount.toString()
                    val countProductCrossSellResult = crossSellCount.toString()
                    // The total sums all three counts and is sent as a string: for example, 12
                    // main, 3 cross-sell and 5 recommended give "20".
                    val countProductTotal = (prodCount + crossSellCount + prodRecomCount).toString()
                    // Any entry point not in the map, such as the empty fallback, gives an empty
                    // page name.
                    val pageName = pageNames[flowType] ?: ""

                    router.firebaseAnalytics.trackEvent(
                        "search",
                        SearchResultEvent(
                            commonProperty, eSource, countSearchResult, countProductRecomResult,
                            countProductCrossSellResult, countProductTotal, pageName
                        )
                    )
                    router.mixpanelAnalyticsEngine.trackEvent(
                        "search",
                        SearchResultDetailEvent(
                            commonProperty, eSource, countSearchResult, countProductRecomResult,
                            countProductCrossSellResult, countProductTotal, pageName
                        )
                    )
                    // CleverTap gets a lighter event under a different name, carrying only the
                    // common properties and the suggestion selection.
                    router.clevertapAnalytics.trackEvent(
                        "Search Keyword",
                        SearchTypeEvent(commonProperty, eSource)
                    )
                    // This call comes after all three events, so pageName above uses the
                    // entry point read before it.
                    viewModel.entryPoint.value = "SEARCH"
                }
            }
        }
    }
}
