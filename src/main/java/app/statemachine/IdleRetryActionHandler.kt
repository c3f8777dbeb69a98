/*
 * Starts loading from Idle on RetryAction; the override narrows the return to LoadingState, so
 * direct callers of this object see that type.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState
import app.statemachine.AppStore.AppState.Idle
import app.statemachine.AppStore.AppState.LoadingState

object IdleRetryActionHandler : (Idle, AppAction.RetryAction) -> AppState {
    override fun invoke(state: Idle, event: AppAction.RetryAction): LoadingState {
        return LoadingState(null, 0)
    }
}
