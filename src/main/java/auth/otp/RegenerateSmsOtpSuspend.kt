/*
 * Requests a new SMS OTP; on success the UI shows the SMS OTP type, and on failure it shows the
 * error message.
 */
package auth.otp

suspend fun RegenerateSmsOtpSuspend(viewModel: CustomerOtpViewModel) {
  viewModel.requestOtpSmsUseCase.sendOtpSms()
    .fold(
      onSuccess = {
        viewModel.uiEvent.value = OtpUiEvent.ShowOtpType(otpType = OtpType.Sms)
      },
      onFailure = { t ->
        viewModel.uiEvent.value = OtpUiEvent.ShowMessage(message = t.message)
      }
    )
}
