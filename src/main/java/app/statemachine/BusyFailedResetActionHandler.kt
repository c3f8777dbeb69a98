/*
 * Answers ResetAction in Busy.Failed with a new Busy.ModeBeta holding null; neither the state nor
 * the action is read.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy

object BusyFailedResetActionHandler : (Busy.Failed, AppAction.ResetAction) -> Busy.ModeBeta {
    override fun invoke(state: Busy.Failed, event: AppAction.ResetAction): Busy.ModeBeta {
        return Busy.ModeBeta(null)
    }
}
