/*
 * Handles each OTP edit by storing the text in shared state. When the input reports the code as
 * complete, it also passes the session key and the code to onComplete.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class OtpChangeHandler(
    private val onComplete: (String, String) -> Unit,
    private val sessionKey: String,
    private val otpState: MutableState<String>
) : (String, Boolean) -> Unit {
    override fun invoke(otp: String, isComplete: Boolean) {
        otpState.value = otp
        if (isComplete) {
            onComplete(sessionKey, otp)
        }
    }
}
