/*
 * Searches places for a query near the view model's last known location and writes the outcome to
 * loadingState. A run ends in Empty when nothing matches, Success carrying the query with its
 * matches, or Fail with the extracted error message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage

internal class SearchLocationRunner (private val viewModel: SearchPlaceViewModel, private val query: String) {
    suspend fun run() {
        // Fallback coordinates used when no location is known yet
        val latitude = viewModel.lastLocation.value?.latitude ?: -6.175224157889191
        val longitude = viewModel.lastLocation.value?.longitude ?: 106.82703146296065
        val result = viewModel.searchLocationUseCase.searchLocations(
            query = query,
            latitude = latitude,
            longitude = longitude,
            tag = "DeliverAddressSearch",
        )
        result.fold({ searchLocations ->
            if (searchLocations.isEmpty()) {
                viewModel.loadingState.value = PlaceSearchState.Empty
            } else {
                viewModel.loadingState.value = PlaceSearchState.Success(query, searchLocations)
            }
        }, { error ->
            viewModel.loadingState.value = PlaceSearchState.Fail(error.extractErrorMessage())
        })
    }
}
