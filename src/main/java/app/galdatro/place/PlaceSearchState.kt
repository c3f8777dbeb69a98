/*
 * Sealed set of states for the place search UI: idle, loading, empty, failure with a message, or
 * success with results.
 */
package app.galdatro.place

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

// -- Search UI State -----------------------------------------------------------

internal sealed class PlaceSearchState {
    object Idle : PlaceSearchState()
    object Loading : PlaceSearchState()
    object Empty : PlaceSearchState()
    data class Fail(val message: String) : PlaceSearchState()
    /**
     * Success carries the place name together with the matching address models.
     */
    data class Success(val placeName: String, val placeModels: List<CustomerAddressDataModel>) : PlaceSearchState()
}
