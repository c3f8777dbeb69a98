/*
 * Updates an existing customer address through the view model and writes the outcome to saveState
 * as a ProfileResult.
 */
package renmevio

import app.result.ProfileResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.location.LocationViewModel

class UpdateAddressCoroutine(
    private val viewModel: LocationViewModel,
    private val address: CustomerAddressDataModel,
) {
    suspend operator fun invoke() {
        viewModel.updateCustomerAddressUseCase(address)
            .onSuccess {
                // Idle is the case that AddressActionObserver treats as done and routes from. On
                // failure, a null message yields Fail with an empty string.
                viewModel.saveState.value = ProfileResult.Idle
            }.onFailure { throwable ->
                viewModel.saveState.value =
                    ProfileResult.Fail(throwable.message ?: "")
            }
    }
}
