/*
 * Invoking it casts the current dialog state to ShowDialogAction and runs that action; any other
 * state throws a ClassCastException.
 */
package app.category.ui

import androidx.compose.runtime.State
import app.state.DialogState

class AgeDialogAction(
    private val dialogState: State<DialogState>,
) : () -> Unit {
    override fun invoke() {
        (dialogState.value as DialogState.ShowDialogAction).action()
    }
}
