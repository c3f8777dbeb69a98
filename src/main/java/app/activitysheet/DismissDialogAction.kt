/*
 * Callable that reports the current counter and flag for one index with true as the last argument,
 * then clears the flag.
 */
package app.activitysheet

import androidx.compose.runtime.MutableState

internal class DismissDialogAction(
    private val onConfirm: (Int, Int, Boolean, Boolean) -> Unit,
    private val index: Int,
    private val countState: MutableState<Int>,
    private val flagState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onConfirm(index, countState.value, flagState.value, true)
        // The flag is cleared after onConfirm, so that callback still sees its earlier value.
        flagState.value = false
    }
}
