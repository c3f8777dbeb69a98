/*
 * States of an address search: loading, failed with a message, no results, or succeeded with a
 * list that defaults to empty.
 */
package app.galdatro.place

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

sealed class SearchPlaceResult {
    object Loading : SearchPlaceResult()
    data class Fail(val message: String) : SearchPlaceResult()
    object Empty : SearchPlaceResult()
    data class Success(val placeModels: List<CustomerAddressDataModel> = emptyList()) :
        SearchPlaceResult()
}
