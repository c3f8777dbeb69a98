/*
 * Fetches place details for an address's placeId and overwrites the address's location fields with
 * them, keeping the caller's other fields. The lookup uses the session's current autocomplete
 * token. After a successful lookup, a fresh AutocompleteSessionToken is generated and saved, so
 * the next search starts a new session. A failed lookup returns early through a_2.h and leaves the
 * stored token unchanged.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import com.google.android.gms.measurement.internal.a_2
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import kotlinx.coroutines.withContext

private class PlaceDetailLookupContinuation(
    private val address: CustomerAddressDataModel,
    private val useCase: SaveAddressUseCase
) {
    suspend operator fun invoke(): Result<CustomerAddressDataModel> {
        val placeDetail = useCase.locationRepository.getPlaceDetail(
            placeId = address.placeId,
            sessionToken = useCase.userSession.sessionToken,
            searchCategory = "BottomSheetDeliverAddressSearch"
        ).getOrElse { return a_2.h(it) }.toCustomerAddressDataModel()

        val savedAddress = address.copy(
            zip = placeDetail.zip,
            address = placeDetail.address,
            subDistrict = placeDetail.subDistrict,
            city = placeDetail.city,
            latitude = placeDetail.latitude,
            province = placeDetail.province,
            district = placeDetail.district,
            longitude = placeDetail.longitude,
            placeId = address.placeId,
        )

        val sessionToken = AutocompleteSessionToken.newInstance().toString()
        // withContext suspends until the token is saved on the IO dispatcher, so the result is
        // returned only after the write finishes.
        withContext(useCase.ioDispatcher) {
            saveSessionToken(sessionToken)
        }
        return Result.success(savedAddress)
    }

    private suspend fun saveSessionToken(sessionToken: String) {
        useCase.userSession.saveSessionToken(sessionToken)
    }
}
