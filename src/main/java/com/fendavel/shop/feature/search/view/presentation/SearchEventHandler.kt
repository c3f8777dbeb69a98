package com.fendavel.shop.feature.search.view.presentation

import app.routing.launchFlowCollection
import app.analytics.events.CartAnalyticsRouter
import androidx.lifecycle.viewModelScope
import app.navigation.FeatureScreen
import portal.PortalNavigator

/**
 * Category clicks open product detail, and keyword clicks select the suggestion with POPULAR as
 * the source. Clearing history reloads popular categories, and dismissing reloads popular
 * keywords.
 */
fun SearchProductActivity.handleSearchPopularEvent(event: SearchPopularEvent) {
    when (event) {
        is SearchPopularEvent.CategoryClick -> {
            (koinLazy.value as PortalNavigator).navigate(
                FeatureScreen::class,
                OpenProductDetailHandler(this, event)
            )
        }
        is SearchPopularEvent.KeywordClick -> {
            productViewModel.selectSuggestion(
                event.keyword.keyword,
                CartAnalyticsRouter.SearchSource.POPULAR
            )
        }
        is SearchPopularEvent.ClearHistoryClick -> {
            launchFlowCollection(
                productViewModel.viewModelScope,
                FetchPopularCategoryCoroutine(productViewModel)
            )
        }
        is SearchPopularEvent.DismissEvent -> {
            launchFlowCollection(
                productViewModel.viewModelScope,
                FetchPopularKeywordCoroutine(productViewModel)
            )
        }
    }
}
