/*
 * Runs the action carried by the current dialog state, which must be ShowDialogAction or the cast
 * throws.
 */
package app.home.actions

import androidx.compose.runtime.State
import app.state.DialogState

class AgeDialogAction(private val state: State<DialogState>):
    () -> Unit {
    override fun invoke() {
        (state.value as DialogState.ShowDialogAction).action.invoke()
    }
}
