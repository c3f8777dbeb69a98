/*
 * Zero-argument function object that does nothing; it is OtpScreen's default onBackPress.
 */
package app.otp2

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
