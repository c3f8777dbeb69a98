/*
 * On losing focus, runs onCancel, then empties the text state and sets the visible state to false;
 * gaining focus changes nothing.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class FocusLostClearHandler(
    private val onCancel: () -> Unit,
    private val textState: MutableState<String>,
    private val visibleState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override operator fun invoke(hasFocus: Boolean) {
        if (!hasFocus) {
            val onCancelVal = this.onCancel
            onCancelVal.invoke()
            this.textState.value = ""
            this.visibleState.value = false
        }
    }
}
