/*
 * Callable action that sets the given boolean Compose state back to false.
 */
package app.payment.ui2

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
