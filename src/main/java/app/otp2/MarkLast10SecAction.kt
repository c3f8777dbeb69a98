/*
 * Sets the captured last-ten-seconds flag to true on each call and never clears it.
 */
package app.otp2

import androidx.compose.runtime.MutableState

class MarkLast10SecAction(
    private val last10Sec: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        last10Sec.value = true
    }
}
