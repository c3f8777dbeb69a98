package app.category.ui

import androidx.compose.runtime.State
import app.state.AgeConfirmation

class AgeDialogAction(
    private val dialogState: State<AgeConfirmation>,
) : () -> Unit {
    /**
     * Only valid while dialogState holds ShowDialogAction; any other value makes the cast throw.
     */
    override fun invoke() {
        (dialogState.value as AgeConfirmation.ShowDialogAction).action()
    }
}
