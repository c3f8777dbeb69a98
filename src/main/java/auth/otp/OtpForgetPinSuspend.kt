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
  phone: String,
  otpCode: String,
  countryCode: String,
  loginType: String
) {
  // Logged-in users reset through forgetPin. Otherwise forgetPinBeforeLogin is used, which also
  // sends the login type.
  val forgetPinResult = when (viewModel.userSession.isLoggedIn()) {
    true -> viewModel.pinRepository.forgetPin(
      ForgetPinRequest(phone = phone, otp = otpCode, countryCode = countryCode)
    )

    false -> viewModel.pinRepository.forgetPinBeforeLogin(
      ForgetPinBeforeLoginRequest(
        type = loginType,
        phone = phone,
        otp = otpCode,
        countryCode = countryCode
      )
    )
  }

  // A success with null data emits nothing, and loading is not cleared.
  forgetPinResult.fold(
    onSuccess = { successResponse ->
      successResponse.data?.let { data ->

        if (data.token.isNullOrEmpty()) {
          // With no token, the response message is passed on as appsVersion.
          val appsVersion = data.message ?: ""
          // Launched separately in viewModelScope, so this function can return before the status
          // fetch finishes.
          viewModel.viewModelScope.launch {
            FetchCurrentUserStatusNonLoginSuspend(viewModel, appsVersion)
          }
        } else {
          // The token is non-empty in this branch, so the empty fallback is never used.
          val sessionModel = UserModel(token = data.token ?: "")
          viewModel.userSession.saveUser(sessionModel)
          // The snackbar is saved under "snackbar_data" before the navigation to home is emitted.
          viewModel.preference.save(
            value = HomeSnackbarDataModel(
              message = data.message ?: "",
              type = SnackbarType.SUCCESS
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
