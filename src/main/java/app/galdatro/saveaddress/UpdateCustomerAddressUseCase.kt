/*
 * Sends an edited address to the update endpoint and maps the outcome to success true or to the
 * failure's exception. The target id comes from the session address when it is flagged as a
 * location type, and from the model otherwise, while the request body always carries the model's
 * values.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession

class UpdateCustomerAddressUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val customerDataRepository: CustomerAddressApi,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(model: CustomerAddressDataModel): Result<Boolean> = withContext(ioDispatcher) {

        // Only an explicit true flag picks the session id, and a missing id then fails before any
        // network call; a null session address or flag falls back to the model id.
        val isUpdateAddress = if (userSession.customerAddress?.isLocationTypeVm == true) {
            val id = userSession.customerAddress?.id
                ?: return@withContext Result.failure(Exception("Address id is not found"))
            id
        } else {
            model.id
        }

        // In the session branch the path id and the body id can differ, because the body still
        // carries model.id.
        val customerAddressResult = customerDataRepository.updateAddress(
            isUpdateAddress.toString(),
            CustomerAddressRequest(
                model.id,
                model.customerId,
                model.fullName,
                model.phone,
                model.address,
                model.latitude,
                model.longitude,
                model.subDistrict,
                model.district,
                model.city,
                model.province,
                model.zip,
                model.labelAddress,
                model.shippingInstruction,
                model.description,
                model.placeName
            )
        )

        // The non-local return ends the function here, so the lines below run only on failure.
        customerAddressResult.onSuccess {
            return@withContext Result.success(true)
        }

        val customerAddressFailureResult = customerAddressResult.exceptionOrNull()

        // A failure without an exception becomes a plain Exception.
        return@withContext Result.failure(customerAddressFailureResult ?: Exception())

    }


}
