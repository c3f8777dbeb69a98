package app.home.actions

import androidx.compose.runtime.State
import com.fendavel.shop.feature.home.view.state.AgeConfirmation

class AgeDialogAction(private val state: State<AgeConfirmation>):
    () -> Unit {
    /**
     * Only valid while the state holds ShowDialogAction; otherwise the cast throws.
     */
    override fun invoke() {
        (state.value as AgeConfirmation.ShowDialogAction).action.invoke()
    }
}
