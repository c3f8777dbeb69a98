/*
 * Single-string callback that ignores its argument; it is OtpScreen's default requestOtpSms.
 */
package app.otp2

object NoOpTextListener : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
