/*
 * Leaves Busy.Failed on RetryAction by building a fresh LoadingState with null and zero, returned
 * under the broader AppState type.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.LoadingState

object BusyFailedRetryActionHandler : (Busy.Failed, AppAction.RetryAction) -> AppState {
    override fun invoke(state: Busy.Failed, event: AppAction.RetryAction): AppState {
        return LoadingState(null, 0)
    }
}
