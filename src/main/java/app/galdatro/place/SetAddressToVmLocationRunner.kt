/*
 * Sends an address request for the given address id, converted to text, to the repository. The
 * outcome is reported on previousPlace: Idle on success, or Fail with the extracted error message.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.ProfileResult
import com.fendavel.shop.data.customer.network.model.request.CustomerAddressRequestVm

internal class SetAddressToVmLocationRunner(
    private val viewModel: SearchPlaceViewModel,
    private val addressId: Int,
    private val request: CustomerAddressRequestVm,
) {
    suspend fun run() {
        val result = viewModel.customerDataRepository.setAddressToVmLocation(addressId.toString(), request)
        result.fold({ viewModel.previousPlace.setValue(ProfileResult.Idle) }, { throwable -> viewModel.previousPlace.setValue(ProfileResult.Fail(throwable.extractErrorMessage())) })
    }
}
