/*
 * Declares the suspend calls to the location backend: autocomplete and place detail tied to a
 * session token, two reverse-geocode lookups, and a list of location instructions. Every call
 * returns a Kotlin Result, so callers handle success and failure through that value.
 */
package location.service

import com.fendavel.shop.data.location.model.PlaceAutoCompleteDataModel
import com.fendavel.shop.data.location.network.model.response.LocationInstructionNetworkModel
import com.fendavel.shop.data.location.network.model.response.PlaceDetailResponse
import com.fendavel.shop.data.location.network.model.response.ReverseGeocodeResponse

interface LocationApi {
    suspend fun getPlaceAutoComplete(
        input: String,
        latitude: String,
        longitude: String,
        sessionToken: String,
        screen: String
    ): Result<PlaceAutoCompleteDataModel>


    suspend fun getPlaceDetail(
        placeId: String,
        sessionToken: String,
        screen: String
    ): Result<PlaceDetailResponse>

    /**
     * Unlike getPlaceDetail, this lookup takes no session token.
     */
    suspend fun reverseGeocode(placeId: String, screen: String): Result<ReverseGeocodeResponse>

    /**
     * The same lookup as reverseGeocode, by coordinates instead of a place id.
     */
    suspend fun reverseGeocodeDetailed(
        lat: String,
        lng: String,
        type: String
    ): Result<ReverseGeocodeResponse>

    suspend fun getInstructions(): Result<List<LocationInstructionNetworkModel>>
}
