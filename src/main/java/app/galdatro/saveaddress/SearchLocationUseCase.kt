/*
 * Runs a place autocomplete search on the IO dispatcher and turns the response into one list of
 * address models. The typed input, the coordinates as strings, the session's Places token and the
 * country (passed as the screen parameter) go to the location API. A failed call is passed on as a
 * failure. Otherwise the store locations come first and the Google predictions follow, and an
 * empty list is returned when both are empty.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.model.PlaceAutoCompleteDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import location.service.LocationApi
import session.UserSession

class SearchLocationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val locationRepository: LocationApi,
    private val userSession: UserSession
) {

    suspend operator fun invoke(
        input: String,
        latitude: Double,
        longitude: Double,
        country: String
    ): Result<List<CustomerAddressDataModel>> {
        return withContext(ioDispatcher) {
            val result = locationRepository.getPlaceAutoComplete(
                input = input,
                latitude = latitude.toString(),
                longitude = longitude.toString(),
                sessionToken = userSession.placesApiToken,
                screen = country
            )
            if (result.isFailure) {
                // exceptionOrNull is non-null whenever isFailure holds, so the blank Exception
                // only satisfies the type.
                return@withContext Result.failure(result.exceptionOrNull() ?: Exception(""))
            }
            // A null success value is replaced by a default model, so the emptiness checks below
            // still run.
            val placeDataModel = result.getOrNull() ?: PlaceAutoCompleteDataModel()
            if (placeDataModel.google.predictions.isEmpty() &&
                placeDataModel.location.isEmpty()
            ) {
                Result.success(emptyList())
            } else {
                val wrapperList = mutableListOf<CustomerAddressDataModel>()

                // Each store location becomes a ready address with its coordinates, and
                // locationOpen is the string "true"; its name fills both placeName and fullName.
                wrapperList.addAll(placeDataModel.location.map {
                    CustomerAddressDataModel(
                        address = it.locationAddress,
                        placeName = it.locationName,
                        latitude = it.locationLatitude,
                        longitude = it.locationLongitude,
                        locationOpen = true.toString(),
                        fullName = it.locationName,
                        locationMegahubId = it.locationId
                    )
                })
                // Predictions carry no coordinates, so the prediction's placeId is kept in the
                // description field and latitude and longitude keep their model defaults.
                wrapperList.addAll(placeDataModel.google.predictions.map {
                    CustomerAddressDataModel(
                        placeName = it.structuredFormatting.mainText,
                        address = it.description,
                        description = it.placeId
                    )
                })
                // toList returns a read-only copy of the mutable list that was built up.
                Result.success(wrapperList.toList())
            }
        }
    }
}
