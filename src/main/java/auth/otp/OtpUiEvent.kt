package auth.otp

/**
 * One-off signals for the OTP screen. ShowMessage may carry a null message.
 */
sealed class OtpUiEvent {
    class ShowMessage(val message: String?) : OtpUiEvent()
    object Dismiss : OtpUiEvent()
    /** A new OTP request is on its way. */
    object Loading : OtpUiEvent()
    class ShowOtpType(val otpType: OtpType) : OtpUiEvent()
}
