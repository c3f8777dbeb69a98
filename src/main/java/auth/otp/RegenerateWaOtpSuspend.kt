/*
 * Requests a new WhatsApp OTP; on success the UI shows the WhatsApp OTP type, and on failure it
 * shows the error message.
 */
package auth.otp

suspend fun RegenerateWaOtpSuspend(viewModel: CustomerOtpViewModel){
  viewModel.requestOtpWaUseCase.sendWhatsAppOtp()
    .fold(
      onSuccess = {
        viewModel.uiEvent.value = OtpUiEvent.ShowOtpType(otpType = OtpType.Whatsapp)
      },
      onFailure = { t ->
        viewModel.uiEvent.value = OtpUiEvent.ShowMessage(message = t.message)
      }
    )
}
