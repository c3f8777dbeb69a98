/*
 * Saves a customer address on the IO dispatcher, and the boolean passed to persistAddress picks
 * the path. An update sends the address to the customer address API and turns success into
 * StateC.Done. Otherwise the API is not called, and the address saved in preferences is returned,
 * or an empty model when it is missing or lacks coordinates. Exceptions come back as a failed
 * Result rather than being thrown.
 */
package app.galdatro.saveaddress

import app.prefs.AppPreferences
import app.result.StateC
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.model.parseCustomerAddress
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import location.service.LocationApi
import session.UserSession

class SaveAddressUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    val customerDataRepository: CustomerAddressApi,
    private val locationRepository: LocationApi,
    val userSession: UserSession,
    private val appPreference: AppPreferences
) {

    suspend fun persistAddress(
        data: CustomerAddressDataModel,
        isUpdate: Boolean
    ): Result<Any?> {
        return withContext(ioDispatcher) {
            // runCatching covers both branches, so an exception from the API path or from parsing
            // the stored string becomes Result.failure.
            runCatching {
                if (isUpdate) {
                    // getOrThrow unwraps the API result, so its failure is caught once by
                    // runCatching and its success value is not nested inside a second Result.
                    updateCustomerAddress(data).getOrThrow()
                } else {
                    getLocalAddress()
                }
            }
        }
    }

    // Falls back to an empty address when nothing usable is stored locally.
    private fun getLocalAddress(): CustomerAddressDataModel {
        val savedAddress = appPreference.savedAddress
        // An empty preference string means nothing was stored, so parsing is skipped.
        if (savedAddress.isEmpty()) {
            return CustomerAddressDataModel()
        }
        val address = parseCustomerAddress(savedAddress)
        // Both coordinates must be non-empty; a stored address with latitude "" but a longitude
        // set still yields an empty model.
        return if (address.latitude.isNotEmpty() && address.longitude.isNotEmpty()) {
            address
        } else {
            CustomerAddressDataModel()
        }
    }

    suspend fun updateCustomerAddress(data: CustomerAddressDataModel): Result<Any?> {
        return withContext(ioDispatcher) {
            customerDataRepository.updateAddress(
                data.id.toString(),
                CustomerAddressRequest(
                    _id = data.id,
                    address = data.address,
                    city = data.city,
                    customerId = data.customerId,
                    description = data.description,
                    district = data.district,
                    name = data.fullName,
                    label = data.labelAddress,
                    lat = data.latitude,
                    lng = data.longitude,
                    phone = data.phone,
                    placeName = data.placeName,
                    province = data.province,
                    shippingInstruction = data.shippingInstruction,
                    subDistrict = data.subDistrict,
                    zip = data.zip
                )
            ).mapCatching {
                // The response body is dropped and success becomes StateC.Done; an exception
                // thrown inside mapCatching would turn into a failure.
                StateC.Done
            }
        }
    }

}
