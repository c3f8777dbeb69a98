/*
 * Passes each search event to the activity's shared handleUiEvent, along with whether the product
 * list state currently holds SuccessState.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State

class CartChangeHandler(private val activity: SearchProductActivity, private val cartState: State<ProductListState>) : Function1<SearchEvent, Unit> {
    override fun invoke(event: SearchEvent) {
        SearchProductActivity.handleUiEvent(event, this.activity, cartState.value is ProductListState.SuccessState)
    }
}
