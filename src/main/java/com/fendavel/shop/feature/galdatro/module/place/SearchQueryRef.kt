/*
 * Forwards search text to the view model. A blank query resets the search state to Idle instead of
 * being stored, so an empty or whitespace-only query is never written to searchQuery.
 */
package com.fendavel.shop.feature.galdatro.module.place

import app.galdatro.place.PlaceSearchState

class SearchQueryRef(private val receiver: SearchPlaceActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        with(receiver) {
            if (query.isBlank()) viewModel.loadingState.value = PlaceSearchState.Idle
            else viewModel.searchQuery.value = query
        }
    }
}
