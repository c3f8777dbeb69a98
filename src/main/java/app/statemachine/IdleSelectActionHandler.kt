/*
 * Answers SelectAction in Idle with a new FailedState built with null, ignoring both inputs.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.FailedState
import app.statemachine.AppStore.AppState.Idle

object IdleSelectActionHandler : (Idle, AppAction.SelectAction) -> FailedState {
    override fun invoke(state: Idle, event: AppAction.SelectAction): FailedState {
        return FailedState(null)
    }
}
