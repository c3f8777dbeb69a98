/*
 * Searches places for a query near the point selected in the edit-mode view model and publishes
 * the outcome to searchPlaceState. A result is Empty, Success holding the query together with its
 * matches, or Fail with the extracted error message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage

internal class SearchLocationEditRunner (private val viewModel: EditModeSearchPlaceViewModel, private val query: String) {
    suspend fun run() {
        // Fallback coordinates used when no location is known yet
        val latitude = viewModel.selectedLatLng.value?.latitude ?: -6.175224157889191
        val longitude = viewModel.selectedLatLng.value?.longitude ?: 106.82703146296065
        val result = viewModel.searchLocationUseCase.searchLocations(
            query = query,
            latitude = latitude,
            longitude = longitude,
            tag = "DeliverAddressSearch",
        )
        result.fold({
            // An empty list yields Empty and never a Success with no items.
            if (it.isEmpty()) {
                viewModel.searchPlaceState.value = PlaceSearchState.Empty
            } else {
                viewModel.searchPlaceState.value = PlaceSearchState.Success(query, it)
            }
        }, { error ->
            viewModel.searchPlaceState.value = PlaceSearchState.Fail(error.extractErrorMessage())
        })
    }
}
