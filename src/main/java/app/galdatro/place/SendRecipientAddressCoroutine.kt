/*
 * Runs the view model's send-recipient-address use case for one CustomerAddressDataModel and
 * reports the outcome on addInitialAddressState: Idle on success, or Fail carrying the extracted
 * error message on failure. As a suspend function it must be called from a coroutine.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.GenericResult
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel

class SendRecipientAddressCoroutine(
    private val viewModel: EditModeSearchPlaceViewModel,
    private val customerAddressRef: CustomerAddressDataModel
) {
    suspend operator fun invoke() {
        viewModel.sendRecipientAddressUseCase(customerAddressRef)
            .onSuccess {
                viewModel.addInitialAddressState.postState(
                    GenericResult.Idle
                )
            }.onFailure {
                viewModel.addInitialAddressState.postState(
                    GenericResult.Fail(it.extractErrorMessage())
                )
            }
    }
}
