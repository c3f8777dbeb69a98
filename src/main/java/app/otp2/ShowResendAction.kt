/*
 * Sets the captured visibility flag to true on each call and never clears it.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class ShowResendAction(
    private val isResendVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isResendVisible.value = true
    }
}
