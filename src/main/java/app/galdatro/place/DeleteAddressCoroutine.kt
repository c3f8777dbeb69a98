/*
 * Deletes one customer address through the view model's repository, then writes Success or a Fail
 * carrying the extracted error message into deleteState.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.LoginResult

class DeleteAddressCoroutine(
    private val viewModel: SearchPlaceViewModel,
    private val addressId: String
) {
    suspend fun run() {
        val response = viewModel.customerDataRepository.deleteCustomerAddress(addressId)
        response.onSuccess {
            viewModel.deleteState.value = LoginResult.Success
        }.onFailure {
            val errorMessage = extractErrorMessage(it)
            viewModel.deleteState.value = LoginResult.Fail(errorMessage)
        }
    }
}
