/*
 * Creates a customer address on the server from the given model, then appends the returned address
 * to the session's cached customer info and marks that an address exists. Coordinates are sent as
 * doubles parsed from strings, so a non-numeric latitude or longitude goes out as null. A
 * repository failure returns early through a_2.h and leaves the session untouched. On success the
 * result is StateC.Loading when isInitial is set, otherwise StateC.Initial.
 */
package app.galdatro.saveaddress

import app.result.StateC
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CreateCustomerAddressPayload
import com.google.android.gms.measurement.internal.a_2

private class AddInitialAddressContinuation2(
    private val address: CustomerAddressDataModel,
    private val useCase: SaveAddressUseCase,
    private val isInitial: Boolean
) {
    suspend operator fun invoke(): Result<StateC> {
        val customerInfo = useCase.userSession.customerInfo
        val payload = CreateCustomerAddressPayload(
            customerId = customerInfo?.customerId,
            fullName = address.fullName,
            phone = address.phone,
            labelAddress = address.labelAddress,
            shippingInstruction = address.shippingInstruction,
            description = address.description,
            zip = address.zip,
            placeName = address.placeName,
            address = address.address,
            subDistrict = address.subDistrict,
            city = address.city,
            latitude = address.latitude.toDoubleOrNull(),
            province = address.province,
            district = address.district,
            longitude = address.longitude.toDoubleOrNull()
        )
        // getOrElse with a non-local return exits invoke on failure, so the let block only runs
        // with a successful response.
        return useCase.customerDataRepository.createCustomerAddress(payload)
            .getOrElse { return a_2.h(it) }
            .let { response ->
                // Re-read the session so the update is based on the latest customer info
                val latestInfo = useCase.userSession.customerInfo
                // When latestInfo exists but its address list is null, updatedAddresses stays
                // null, and the copy below stores null addresses while still setting addressExist
                // to true.
                val updatedAddresses = latestInfo?.addresses?.toMutableList()
                updatedAddresses?.add(response.customerAddress)

                latestInfo?.let { info ->
                    useCase.userSession.updateCustomerInfo(
                        info.copy(
                            addressExist = true,
                            addresses = updatedAddresses
                        )
                    )
                }

                if (isInitial) Result.success(StateC.Loading)
                else Result.success(StateC.Initial)
            }
    }
}
