package app.payment.ui2

import androidx.compose.runtime.MutableState

/**
 * Sets a MutableState<Boolean> to true.
 */
class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // This never resets the flag, so repeated calls leave it true.
        flag.value = true
    }
}
