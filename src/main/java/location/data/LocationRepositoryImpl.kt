/*
 * Adapts the location network service to LocationApi. Each suspend method calls one service
 * endpoint, often with fixed region and language values, and wraps the response in Result.success.
 * Any Throwable from the call becomes Result.failure, so callers inspect the Result instead of
 * catching.
 */
package location.data

import app.location.mapper.mapToDataModel
import com.fendavel.shop.data.location.model.PlaceAutoCompleteDataModel
import com.fendavel.shop.data.location.network.model.response.LocationInstructionNetworkModel
import com.fendavel.shop.data.location.network.model.response.PlaceDetailResponse
import com.fendavel.shop.data.location.network.model.response.ReverseGeocodeResponse
import com.fendavel.shop.data.location.network.service.LocationService
import location.service.LocationApi

class LocationRepositoryImpl(
    private val service: LocationService
) : LocationApi {
    override suspend fun getPlaceDetail(
        placeId: String,
        sessionToken: String,
        screen: String
    ): Result<PlaceDetailResponse> {
        return try {
            // Requests only the listed fields and fixes region and language; the screen argument
            // travels only as a header.
            val response = service.getPlaceDetailById(
                screenParamHeader = screen,
                id = placeId,
                sessionTokenId = sessionToken,
                fields = "name,formatted_address,geometry,place_id,address_components",
                region = "ID",
                language = "id"
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun reverseGeocode(
        placeId: String,
        screen: String
    ): Result<ReverseGeocodeResponse> {
        return try {
            val response = service.reverseGeocodeByPlaceId(
                screenParamHeader = screen,
                placeId = placeId
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun reverseGeocodeDetailed(
        lat: String,
        lng: String,
        type: String
    ): Result<ReverseGeocodeResponse> {
        return try {
            // The type argument fills the screen header, and the coordinates go as one "lat,lng"
            // string, for example "-6.2,106.8".
            val response = service.reverseGeocodeByCoordinate(
                screenParamHeader = type,
                id = "$lat,$lng"
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getInstructions(): Result<List<LocationInstructionNetworkModel>> {
        return try {
            val response = service.getLocationInstruction()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getPlaceAutoComplete(
        input: String,
        latitude: String,
        longitude: String,
        sessionToken: String,
        screen: String
    ): Result<PlaceAutoCompleteDataModel> {
        return try {
            // The arguments are positional, so their order must follow the service method's
            // parameter list.
            val response = service.getPlaceAutoComplete(
                screen,
                input,
                latitude,
                longitude,
                sessionToken,
                1000,
                "ID",
                "country:id",
                "id"
            ).data?.mapToDataModel() ?: PlaceAutoCompleteDataModel()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
