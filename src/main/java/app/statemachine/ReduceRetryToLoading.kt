/*
 * From ModeZeta, a retry action returns a new Loading state built from null and 0.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val reduceRetryToLoading_1 = { state: State.Busy.ModeZeta, action: Action.RetryAction ->
    action.javaClass
    action.javaClass
    State.Loading(null, 0)
}
