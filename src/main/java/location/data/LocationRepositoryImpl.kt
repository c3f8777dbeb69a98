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
    override suspend fun getPlaceDetailById(
        placeId: String,
        sessionToken: String,
        apiKey: String
    ): Result<PlaceDetailResponse> {
        // Every method here turns any Throwable from the service into Result.failure, so callers
        // get no exceptions.
        return try {
            val response = service.getPlaceDetailById(
                apiKey = apiKey,
                placeId = placeId,
                sessionToken = sessionToken,
                fields = "name,formatted_address,geometry,place_id,address_components",
                componentCountry = "ID",
                language = "id"
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun reverseGeocodeByPlaceId(
        placeId: String,
        apiKey: String
    ): Result<ReverseGeocodeResponse> {
        return try {
            val response = service.reverseGeocodeByPlaceId(
                apiKey = apiKey,
                placeId = placeId
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun reverseGeocodeByCoordinate(
        lat: String,
        lng: String,
        apiKey: String
    ): Result<ReverseGeocodeResponse> {
        return try {
            val response = service.reverseGeocodeByCoordinate(
                apiKey = apiKey,
                latLong = "$lat,$lng"
            )
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getLocationInstruction(): Result<List<LocationInstructionNetworkModel>> {
        return try {
            val response = service.getLocationInstruction()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun searchPlace(
        input: String,
        sessionToken: String,
        location: String,
        region: String,
        apiKey: String
    ): Result<PlaceAutoCompleteDataModel> {
        return try {
            // Arguments are positional, so their order must match the service signature. A missing
            // data body becomes an empty model, still reported as success.
            val response = service.getPlaceAutoComplete(
                apiKey,
                input,
                sessionToken,
                location,
                region,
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
