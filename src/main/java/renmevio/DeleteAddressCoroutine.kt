/*
 * Deletes one address by id through the view model's repository and writes the outcome to
 * currentLocationState as LoginResult.Success or LoginResult.Fail. These are the same cases that
 * AddressDeletionObserver handles.
 */
package renmevio

import app.result.LoginResult
import com.fendavel.shop.feature.galdatro.module.location.LocationViewModel
import app.errors.extractErrorMessage

class DeleteAddressCoroutine(
    private val viewModel: LocationViewModel,
    private val addressId: String,
) {
    suspend operator fun invoke() {
        // The failure text comes from extractErrorMessage rather than from throwable.message,
        // unlike the add, send and update coroutines.
        viewModel.customerDataRepository.deleteAddress(addressId)
            .onSuccess {
                viewModel.currentLocationState.value = LoginResult.Success
            }.onFailure { throwable ->
                viewModel.currentLocationState.value =
                    LoginResult.Fail(throwable.extractErrorMessage())
            }
    }
}
