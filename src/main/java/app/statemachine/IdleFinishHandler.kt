/*
 * On Finish in Idle, yields the Busy.Failed object, regardless of the state or the action.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.Idle

object IdleFinishHandler : (Idle, AppAction.Finish) -> Busy.Failed {
    override fun invoke(state: Idle, event: AppAction.Finish): Busy.Failed {
        return Busy.Failed
    }
}
