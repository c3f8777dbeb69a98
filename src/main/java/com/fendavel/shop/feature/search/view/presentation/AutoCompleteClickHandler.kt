/*
 * Turns an autocomplete tap into a suggestion selection on the activity's product view model,
 * tagging the search source as autocomplete.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.analytics.events.CartAnalyticsRouter

class AutoCompleteClickHandler(
    private val receiver: SearchProductActivity,
) : (String) -> Unit {

    override fun invoke(keyword: String) {
        receiver.productViewModel.selectSuggestion(
            keyword,
            CartAnalyticsRouter.SearchSource.AUTO_COMPLETE
        )
    }
}
