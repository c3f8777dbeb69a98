/*
 * Callback that sets the given Boolean state to false, whatever it held.
 */
package app.picker

import androidx.compose.runtime.MutableState

private class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
