/*
 * Handles SelectAction in Busy.Failed by leaving the Busy family for a new FailedState built with
 * null.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.FailedState

object BusyFailedSelectActionHandler : (Busy.Failed, AppAction.SelectAction) -> FailedState {
    override fun invoke(state: Busy.Failed, event: AppAction.SelectAction): FailedState {
        return FailedState(null)
    }
}
