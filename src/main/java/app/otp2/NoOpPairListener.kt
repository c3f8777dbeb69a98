/*
 * Two-string callback that ignores both arguments; it is OtpScreen's default onPinTextChange.
 */
package app.otp2

object NoOpPairListener : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}
