/*
 * Treats a submitted query string as a selected suggestion on the product view model, tagged with
 * the manual search source.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.analytics.events.CartAnalyticsRouter

class SearchQuerySubmitHandler(private val activity: SearchProductActivity) : Function1<String, Unit> {
    override fun invoke(it: String) {
        this.activity.productViewModel.selectSuggestion(it, CartAnalyticsRouter.SearchSource.MANUAL)
    }
}
