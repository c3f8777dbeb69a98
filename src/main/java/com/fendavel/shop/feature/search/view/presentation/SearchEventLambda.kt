/*
 * Wraps each SearchEvent in a SearchResultsUpdater and runs updateAgeContinuation with it on the
 * ViewModel scope. It passes NoOpErrorHandler, so errors reported to that handler are dropped.
 */
package com.fendavel.shop.feature.search.view.presentation

import app.routing.launchFlowCollection
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

class SearchEventLambda(
    private val activity: SearchProductActivity,
    private val state: State<ProductListState>
) : (SearchEvent) -> Unit { // kotlin.jvm.functions.Function1

    override operator fun invoke(event: SearchEvent) {
        val viewModel = activity.productViewModel
        val replay = SearchResultsUpdater(activity, event, state)
        launchFlowCollection(viewModel.viewModelScope) {
            updateAgeContinuation(viewModel, replay, NoOpErrorHandler)
        }
    }
}
