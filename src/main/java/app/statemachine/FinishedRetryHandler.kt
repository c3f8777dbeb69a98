/*
 * Returns to Idle from Busy.Finished on Retry, which is a separate action class from RetryAction.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.Idle

object FinishedRetryHandler : (Busy.Finished, AppAction.Retry) -> Idle {
    override fun invoke(state: Busy.Finished, event: AppAction.Retry): Idle {
        return Idle
    }
}
