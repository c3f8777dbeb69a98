/*
 * Turns a CancelAction received in Busy.Failed into a new Busy.Errored holding null, ignoring both
 * inputs.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy

object BusyFailedCancelActionHandler : (Busy.Failed, AppAction.CancelAction) -> Busy.Errored {
    override fun invoke(state: Busy.Failed, event: AppAction.CancelAction): Busy.Errored {
        return Busy.Errored(null)
    }
}
