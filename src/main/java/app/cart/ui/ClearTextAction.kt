/*
 * Dismisses through the callback first, then empties the shared text state and sets the visible
 * state to false.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class ClearTextAction(
    private val onDismiss: () -> Unit,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        val onDismissVal = this.onDismiss
        onDismissVal.invoke()
        this.textState.value = ""
        this.visibleState.value = false
    }
}
