/*
 * Fetches customer info and stores the outcome in sessionToken as Success or Fail; on success the
 * same info is also saved into userSession, while a failure leaves the session untouched.
 */
package app.galdatro.place

import app.errors.extractErrorMessage
import app.result.CustomerInfoResult

internal suspend fun fetchCurrentUserStatus(viewModel: SearchPlaceViewModel) {
    val result = viewModel.customerDataRepository.getCustomerInfo()
    val error = result.exceptionOrNull()
    if (error == null) {
        val allCases = result.getOrThrow()
        viewModel.sessionToken.value = CustomerInfoResult.Success(allCases)
        viewModel.userSession.setCustomerInfo(allCases)
    } else {
        viewModel.sessionToken.value = CustomerInfoResult.Fail(extractErrorMessage(error))
    }
}
