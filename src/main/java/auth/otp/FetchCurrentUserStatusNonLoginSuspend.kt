/*
 * Fetches the customer's status and saves it to the session on success; either way it clears
 * loading, then opens the PIN screen with appsVersion or the next screen with the error message.
 */
package auth.otp

suspend fun FetchCurrentUserStatusNonLoginSuspend(
  viewModel: CustomerOtpViewModel,
  appsVersion: String
) {
  val result = viewModel.otpFetchUserStatusUseCase.fetchUserStatus()
  result.fold(
    onSuccess = { info ->
      viewModel.userSession.saveCustomerInfo(info)
      viewModel.mutableLoading.value = false
      viewModel.navigation.value = NavigationEvent.GoToPinScreen(appsVersion)
    },
    onFailure = { error ->
      viewModel.mutableLoading.value = false
      viewModel.navigation.value = NavigationEvent.GoToNextScreen(error.message)
    }
  )
}
