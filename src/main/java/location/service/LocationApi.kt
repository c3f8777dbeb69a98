package location.service

import com.fendavel.shop.data.location.model.PlaceAutoCompleteDataModel
import com.fendavel.shop.data.location.network.model.response.LocationInstructionNetworkModel
import com.fendavel.shop.data.location.network.model.response.PlaceDetailResponse
import com.fendavel.shop.data.location.network.model.response.ReverseGeocodeResponse

/**
 * Each call reports success or failure through a Result.
 */
interface LocationApi {
    /**
     * The radius is passed as text, like the other parameters.
     */
    suspend fun getPlaceAutoComplete(
        cursorPadding: String,
        language: String,
        radius: String,
        search: String,
        sessionToken: String
    ): Result<PlaceAutoCompleteDataModel>


    suspend fun getPlaceDetail(
        language: String,
        placeId: String,
        sessionToken: String
    ): Result<PlaceDetailResponse>

    suspend fun reverseGeocode(latitude: String, longitude: String): Result<ReverseGeocodeResponse>

    /**
     * This is the same lookup as reverseGeocode, with an added response language.
     */
    suspend fun reverseGeocodeDetailed(
        latitude: String,
        longitude: String,
        language: String
    ): Result<ReverseGeocodeResponse>

    suspend fun getInstructions(): Result<List<LocationInstructionNetworkModel>>
}
