package com.fendavel.shop.feature.search.view.presentation

/**
 * Screen states for search results: error and success carry an optional message, while empty and
 * loading are singletons.
 */
sealed class SearchProductViewState {

    class ErrorState(val message: String?) : SearchProductViewState()

    object EmptyState : SearchProductViewState()

    object LoadingState : SearchProductViewState()

    class SuccessState(val message: String?) : SearchProductViewState()
}
