/*
 * Copies one stored address into a CustomerAddressRequest, sends it as an update through the view
 * model's customer repository, and posts the outcome to submitState: ProfileResult.Idle on
 * success, or Fail with the extracted message otherwise. It must be called from a coroutine.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.ProfileResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequest

class UpdateCustomerAddressCoroutine(
    private val addressRef: CustomerAddressDataModel,
    private val viewModel: EditModeSearchPlaceViewModel
) {
    suspend operator fun invoke() {
        // Arguments are positional, so this order must match CustomerAddressRequest's constructor;
        // swapping same-typed fields such as district and city would compile silently and send
        // wrong data.
        val entity = CustomerAddressRequest(
            addressRef.id,
            addressRef.customerId,
            addressRef.fullName,
            addressRef.phone,
            addressRef.address,
            addressRef.latitude,
            addressRef.longitude,
            addressRef.subDistrict,
            addressRef.district,
            addressRef.city,
            addressRef.province,
            addressRef.zip,
            addressRef.labelAddress,
            addressRef.shippingInstruction,
            addressRef.description,
            addressRef.placeName
        )
        // The same id is passed twice: as text for the update target and inside the request body.
        viewModel.customerDataRepository.updateCustomerAddress(
            addressRef.id.toString(),
            entity
        ).onSuccess {
            viewModel.submitState.postState(
                ProfileResult.Idle
            )
        }.onFailure {
            viewModel.submitState.postState(
                ProfileResult.Fail(
                    it.extractErrorMessage()
                )
            )
        }
    }
}
