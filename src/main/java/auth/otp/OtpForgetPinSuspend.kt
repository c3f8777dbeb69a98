/*
 * Resets the PIN using the OTP and the new PIN pair, then acts on the response. If the response
 * carries a token, the user is signed in: the token is saved, a success snackbar is stored under
 * "snackbar_data", and navigation goes to the home screen with the token and message. Without a
 * token, a status fetch is started that ends on the PIN screen or the next screen. Failures clear
 * loading and move on with an extracted error message.
 */
package auth.otp

import app.errors.extractErrorMessage
import com.fendavel.shop.core.network.model.UserModel
import com.fendavel.shop.data.auth.pin.network.request.ForgetPinBeforeLoginRequest
import com.fendavel.shop.data.auth.pin.network.request.ForgetPinRequest
import com.fendavel.shop.data.notification.model.HomeSnackbarDataModel
import com.fendavel.shop.data.notification.model.SnackbarType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun OtpForgetPinSuspend(
  viewModel: CustomerOtpViewModel,
  otp: String,
  pin: String,
  confirmPin: String,
  phoneNumber: String
) {
  // Logged-in users reset through forgetPin. Otherwise forgetPinBeforeLogin is used, which also
  // sends the phone number.
  val forgetPinResult = when (viewModel.userSession.isLoggedIn()) {
    true -> viewModel.pinRepository.forgetPin(
      ForgetPinRequest(otp = otp, pin = pin, confirmPin = confirmPin)
    )

    false -> viewModel.pinRepository.forgetPinBeforeLogin(
      ForgetPinBeforeLoginRequest(
        phoneNumber = phoneNumber,
        otp = otp,
        pin = pin,
        confirmPin = confirmPin
      )
    )
  }

  // When the response has no data, the success branch does nothing at all, so loading and
  // navigation stay as they were.
  forgetPinResult.fold(
    onSuccess = { successResponse ->
      successResponse.data?.let { data ->

        if (data.token.isNullOrEmpty()) {
          // The response message is passed on as appsVersion, which ends up in GoToPinScreen.
          val appsVersion = data.message ?: ""
          // This is launched in viewModelScope, so OtpForgetPinSuspend returns before the status
          // fetch finishes.
          viewModel.viewModelScope.launch {
            FetchCurrentUserStatusNonLoginSuspend(viewModel, appsVersion)
          }
        } else {
          val sessionModel = UserModel(accessToken = data.token ?: "")
          viewModel.userSession.saveUser(sessionModel)
          viewModel.preference.putObject(
            value = HomeSnackbarDataModel(
              message = data.message ?: "",
              snackbarType = SnackbarType.SUCCESS
            ),
            key = "snackbar_data"
          )
          viewModel.navigation.value =
            NavigationEvent.GoToHomeScreen(data.token ?: "", data.message ?: "")
        }
      }

    },
    onFailure = { t ->
      viewModel.mutableLoading.value = false
      viewModel.navigation.value = NavigationEvent.GoToNextScreen(extractErrorMessage(t))
    }
  )
}
