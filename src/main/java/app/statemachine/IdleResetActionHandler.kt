/*
 * Handles ResetAction in Idle by creating a Busy.ModeBeta holding null; the inputs are not read.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.Idle

object IdleResetActionHandler : (Idle, AppAction.ResetAction) -> Busy.ModeBeta {
    override fun invoke(state: Idle, event: AppAction.ResetAction): Busy.ModeBeta {
        return Busy.ModeBeta(null)
    }
}
