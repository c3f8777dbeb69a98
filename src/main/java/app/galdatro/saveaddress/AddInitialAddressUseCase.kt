/*
 * Creates a new customer address on the server, then adds the returned address to the cached
 * customer info in the session. The address fields are built into a payload, sent through the
 * address API, and only after success is the session updated. A failed request returns early, so
 * the session is never touched on failure.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession

class AddInitialAddressUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val customerDataRepository: CustomerAddressApi,
    private val userSession: UserSession
) {

    /**
     * Returns success(true) once the server accepts the address, even if no session customer info
     * exists to update.
     */
    suspend operator fun invoke(customer: CustomerAddressDataModel): Result<Boolean> = withContext(ioDispatcher) {
        val customerInfo = userSession.getCustomerInfo()
        // If the session has no customer info, customerId is sent as null; latitude and longitude
        // become null when their strings do not parse as numbers.
        val payload = CreateCustomerAddressPayload(
            customerId = customerInfo?.customerId,
            fullName = customer.fullName,
            phone = customer.phone,
            labelAddress = customer.labelAddress,
            shippingInstruction = customer.shippingInstruction,
            description = customer.description,
            zip = customer.zip,
            placeName = customer.placeName,
            address = customer.address,
            subDistrict = customer.subDistrict,
            city = customer.city,
            latitude = customer.latitude.toDoubleOrNull(),
            province = customer.province,
            district = customer.district,
            longitude = customer.longitude.toDoubleOrNull()
        )
        val response = customerDataRepository.createAddress(payload).getOrElse {
            return@withContext Result.failure(it)
        }
        // The session is read again after the network call so the update starts from its latest
        // state.
        val currentCustomerInfo = userSession.getCustomerInfo()
        // Copies the list so the cached one is not changed in place; if addresses is null,
        // newAddresses stays null and the add is skipped.
        val newAddresses = currentCustomerInfo?.addresses?.let { ArrayList(it) }
        newAddresses?.add(response.customerAddress)
        if (currentCustomerInfo != null) {
            userSession.updateCustomerInfo(
                currentCustomerInfo.copy(
                    addressExist = true,
                    addresses = newAddresses
                )
            )
        }
        return@withContext Result.success(true)
    }
}
