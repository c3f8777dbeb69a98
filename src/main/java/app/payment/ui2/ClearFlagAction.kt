/*
 * An action whose only effect is setting the given visibility state to false.
 */
package app.payment.ui2

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
