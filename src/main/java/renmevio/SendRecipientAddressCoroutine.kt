/*
 * Sends the recipient address through the view model's use case and reports to
 * locationPermissionState in the same way as AddInitialAddressCoroutine, with Idle on success and
 * Fail on failure.
 */
package renmevio

import app.result.GenericResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationViewModel

class SendRecipientAddressCoroutine(
    private val viewModel: LocationViewModel,
    private val address: CustomerAddressDataModel,
) {
    suspend operator fun invoke() {
        // Only the use case differs from the initial-address path. A null throwable message
        // becomes Fail with an empty string.
        viewModel.sendRecipientAddressUseCase(address)
            .onSuccess {
                viewModel.locationPermissionState.value = GenericResult.Idle
            }.onFailure { throwable ->
                viewModel.locationPermissionState.value =
                    GenericResult.Fail(throwable.message ?: "")
            }
    }
}
