/*
 * Validates the OTP. On success the returned token is saved as the access token and navigation
 * goes home with an empty message. On failure it waits 300 ms, clears loading and goes to the next
 * screen with the error message.
 */
package auth.otp

import com.fendavel.shop.core.network.model.UserModel
import app.domain.OrderHistoryDataSource as OtpValidateUseCase
import kotlinx.coroutines.delay

suspend fun ValidateOtpSuspend(
  otpValidator: OtpValidateUseCase,
  viewModel: CustomerOtpViewModel
) {
  otpValidator.validateOtp()
    .fold(
      onSuccess = { response ->
        viewModel.userSession.saveUser(UserModel(accessToken = response.token))
        viewModel.navigation.value = NavigationEvent.GoToHomeScreen(response.token, "")
      },
      onFailure = { t ->
        delay(300L)
        viewModel.mutableLoading.value = false
        viewModel.navigation.value = NavigationEvent.GoToNextScreen(t.message)
      }
    )
}
