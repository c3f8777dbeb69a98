/*
 * Updates the session's default address on the server with the fields of a given address and
 * reports the outcome as a StateC. The address is first put into a CreateCustomerAddressPayload,
 * with coordinates parsed to doubles. UpdatedAddressBlock then maps that payload into a
 * CustomerAddressRequest keyed by the default address's id and calls the repository's
 * updateAddress. Success yields StateC.Idle, and a failure is passed to a_2.h with its exception.
 */
package app.galdatro.saveaddress

import app.result.StateC
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest
import com.google.android.gms.measurement.internal.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class SendRecipientAddressBlock(
    private val address: CustomerAddressDataModel,
    private val useCase: SaveAddressUseCase,
) {
    /**
     * Declared as an extension on CoroutineScope so that async can start the update as a child of
     * the caller's scope; awaiting it right away makes the call run in sequence.
     */
    suspend fun CoroutineScope.invoke(): Result<StateC> {
        val payload = CreateCustomerAddressPayload(
            customerId = useCase.userSession.customerInfo?.customerId,
            fullname = address.fullName,
            phone = address.phone,
            labelAddress = address.labelAddress,
            shippingInstruction = address.shippingInstruction,
            description = address.description,
            zipCode = address.zip,
            placeName = address.placeName,
            address = address.address,
            subDistrict = address.subDistrict,
            city = address.city,
            latitude = address.latitude.toDoubleOrNull(),
            province = address.province,
            district = address.district,
            longitude = address.longitude.toDoubleOrNull()
        )

        val deferred = async {
            UpdatedAddressBlock(useCase, payload, address).invoke()
        }
        return when {
            // await on a completed Deferred returns the same Result every time, so the second
            // await does not run the update again.
            deferred.await().isFailure.not() -> Result.success(StateC.Idle)
            else -> a_2.h(deferred.await().exceptionOrNull() ?: Exception())
        }
    }

    /**
     * Only placeName is read from address; every other field comes from payload.
     */
    private class UpdatedAddressBlock(
        private val useCase: SaveAddressUseCase,
        private val payload: CreateCustomerAddressPayload,
        private val address: CustomerAddressDataModel,
    ) {
        suspend operator fun invoke(): Result<Any?> {
            val defaultAddress = useCase.userSession.defaultAddress
            val requestPayload = CustomerAddressRequest(
                id = defaultAddress?.id,
                customerId = payload.customerId,
                fullName = payload.fullname,
                phone = payload.phone,
                address = payload.address,
                latitude = payload.latitude.toString(),
                longitude = payload.longitude.toString(),
                subDistrict = payload.subDistrict,
                district = payload.district,
                city = payload.city,
                province = payload.province,
                zip = payload.zipCode,
                labelAddress = payload.labelAddress,
                shippingInstruction = payload.shippingInstruction,
                description = payload.description,
                placeName = address.placeName
            )
            return useCase.customerDataRepository.updateAddress(
                defaultAddress?.id.toString(), requestPayload
            )
        }

    }
}
