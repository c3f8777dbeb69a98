/*
 * Sets visibleState to true, then calls b() on onDismiss; a null onDismiss only sets the state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import b2.y2_2

internal class SetFlagAndDismiss(
    private val onDismiss: y2_2?,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
        onDismiss?.b()
    }
}
