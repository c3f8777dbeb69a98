/*
 * Forwards each SearchEvent to the companion's handleUiEvent. It reads the list state at call time
 * and passes whether it is SuccessState.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State

class HandleUiEventLambda(
    private val activity: SearchProductActivity,
    private val state: State<ProductListState>
) : (SearchEvent) -> Unit { // kotlin.jvm.functions.Function1

    override operator fun invoke(event: SearchEvent) {
        SearchProductActivity.Companion.handleUiEvent(
            event,
            activity,
            state.value is ProductListState.SuccessState
        )
    }
}
