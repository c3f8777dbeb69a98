/*
 * Deletes an address through the repository and posts success or the error's message to
 * deleteResultLiveData for observers.
 */
package app.addressedit

import app.errors.extractErrorMessage
import app.result.LoginResult

suspend fun EditAddressViewModel.DeleteCustomerAddressCoroutine(addressId: String) {
    val result = customerDataRepository.deleteAddress(addressId)
    // A null exception means the Result succeeded.
    val error = result.exceptionOrNull()

    if (error == null) {
        deleteResultLiveData.value = LoginResult.Success
    } else {
        deleteResultLiveData.value = LoginResult.Fail(
            extractErrorMessage(error)
        )
    }
}
