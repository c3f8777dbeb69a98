/*
 * Sets the shared boolean state to false on every call, even if it is already false.
 */
package app.addressedit

import androidx.compose.runtime.MutableState

/**
 * Resets flag to false
 * */
class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
