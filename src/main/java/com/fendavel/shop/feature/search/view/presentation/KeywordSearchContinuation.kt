/*
 * Reloads search attributes for the current keyword through the activity's search list view model,
 * passing the given elevation.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.compose.runtime.State

internal fun keywordSearchContinuation(activity: SearchProductActivity, elevation: Float, keywordState: State<String>) {
    val viewModel = activity.searchListViewModel
    viewModel.loadSearchAttributes(keywordState.value, 2, elevation)
}
