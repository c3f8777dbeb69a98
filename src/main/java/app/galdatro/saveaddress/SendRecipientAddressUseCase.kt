/*
 * Builds an address payload from the given model and the session's customer id, then sends it as a
 * replacement for the address currently held in the session. The payload is an intermediate step:
 * its fields are copied into a CustomerAddressRequest, with the coordinates turned from text to
 * doubles and back to text. All work runs on the injected dispatcher, and callers only learn
 * whether the replace succeeded.
 */
package app.galdatro.saveaddress

import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import session.UserSession

class SendRecipientAddressUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val customerDataRepository: CustomerAddressApi,
    private val userSession: UserSession,
) {

    suspend operator fun invoke(model: CustomerAddressDataModel): Result<Boolean> = withContext(ioDispatcher) {
        // Coordinates are parsed here, so a latitude of "-6.2" becomes -6.2 and is later sent as
        // "-6.2".
        val payload = CreateCustomerAddressPayload(
            userSession.customerInfo?.customerId,
            model.fullName,
            model.phone,
            model.labelAddress,
            model.shippingInstruction,
            model.description,
            model.zip,
            model.placeName,
            model.address,
            model.subDistrict,
            model.city,
            model.latitude.toDoubleOrNull(),
            model.province,
            model.district,
            model.longitude.toDoubleOrNull()
        )

        // The session address id is used both as the path and the body id, so the model's own id
        // is never sent; the async block is awaited at once, so the call runs in sequence.
        val saveCustomerAddress = async {
            customerDataRepository.replaceAddress(
                userSession.customerAddress?.id.toString(),
                CustomerAddressRequest(
                    userSession.customerAddress?.id,
                    payload.customerId,
                    payload.fullName,
                    payload.phone,
                    payload.address,
                    payload.latitude.toString(),
                    payload.longitude.toString(),
                    payload.subDistrict,
                    payload.district,
                    payload.city,
                    payload.province,
                    payload.zip,
                    payload.labelAddress,
                    payload.shippingInstruction,
                    payload.description,
                    model.placeName
                )
            )
        }.await()

        // A failed result without an exception is still reported as a failure, using a plain
        // Exception.
        if (saveCustomerAddress.isFailure) {
            val customerAddressFailureResult = saveCustomerAddress.exceptionOrNull() ?: Exception()
            return@withContext Result.failure(customerAddressFailureResult)
        }

        // The response value is discarded; success is always reported as true.
        Result.success(true)
    }

}
