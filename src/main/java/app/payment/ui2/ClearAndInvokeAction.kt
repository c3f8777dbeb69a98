/*
 * An action that first sets the given visibility state to false and then runs onClear.
 */
package app.payment.ui2

import androidx.compose.runtime.MutableState

internal class ClearAndInvokeAction(
    private val visibleState: MutableState<Boolean>,
    private val onClear: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        onClear()
    }
}
