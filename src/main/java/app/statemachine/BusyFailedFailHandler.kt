/*
 * Moves Busy.Failed to the shared Busy.Finished object on Fail, without reading the state or the
 * action.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy

object BusyFailedFailHandler : (Busy.Failed, AppAction.Fail) -> Busy.Finished {
    override fun invoke(state: Busy.Failed, event: AppAction.Fail): Busy.Finished {
        return Busy.Finished
    }
}
