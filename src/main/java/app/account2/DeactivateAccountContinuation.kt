/*
 * Calls the deactivation API and posts Done, or Fail with the extracted error message, to
 * deactivateAccountLiveData.
 */
package app.account2

import app.errors.extractErrorMessage
import app.state3.ActionResult

suspend fun deactivateAccount(viewModel: EditAccountViewModel) {
    viewModel.accountRepository.deactivateAccount()
        .onSuccess { viewModel.deactivateAccountLiveData.postValue(ActionResult.Done) }
        .onFailure { throwable -> viewModel.deactivateAccountLiveData.postValue(ActionResult.Fail(extractErrorMessage(throwable))) }
}
