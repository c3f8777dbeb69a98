/*
 * Single-string callback that ignores its argument; it is OtpScreen's default requestOtpWa.
 */
package app.otp2

object NoOpStringListener : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
