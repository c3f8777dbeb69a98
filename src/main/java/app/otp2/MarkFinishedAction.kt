/*
 * Sets the captured Boolean state to true on each call and never sets it back to false.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class MarkFinishedAction(
    private val finished: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        finished.value = true
    }
}
