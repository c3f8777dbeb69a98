/*
 * Sends one address update by id through the view model's customer repository and posts the
 * outcome to confirmState: ProfileResult.Idle on success, or Fail carrying the extracted error
 * message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.ProfileResult
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm

class SetAddressToVmLocationCoroutine(
    private val viewModel: EditModeSearchPlaceViewModel,
    private val addressId: Int,
    private val addressRequest: CustomerAddressRequestVm
) {
    suspend operator fun invoke() {
        // The repository takes the id as text, so an addressId of 42 is sent as "42".
        viewModel.customerDataRepository.updateCustomerAddressVm(
            addressId.toString(),
            addressRequest
        ).onSuccess {
            viewModel.confirmState.postState(
                ProfileResult.Idle
            )
        }.onFailure {
            viewModel.confirmState.postState(
                ProfileResult.Fail(
                    it.extractErrorMessage()
                )
            )
        }
    }
}
