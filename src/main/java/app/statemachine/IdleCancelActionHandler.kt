/*
 * Turns CancelAction in Idle into a new Busy.Errored holding null; neither input affects the
 * result.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.Idle

object IdleCancelActionHandler : (Idle, AppAction.CancelAction) -> Busy.Errored {
    override fun invoke(state: Idle, event: AppAction.CancelAction): Busy.Errored {
        return Busy.Errored(null)
    }
}
