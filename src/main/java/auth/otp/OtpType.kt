/*
 * Sealed choice between the two OTP delivery channels, WhatsApp and SMS.
 */
package auth.otp

sealed class OtpType {
    object Whatsapp : OtpType()
    object Sms : OtpType()
}
