package auth.otp

/**
 * One-off signals for the OTP screen. ShowMessage may carry a null message.
 */
sealed class OtpUiEvent {
    class ShowMessage(val message: String?) : OtpUiEvent()
    object Dismiss : OtpUiEvent()
    class ShowOtpType(val otpType: OtpType) : OtpUiEvent()
}
