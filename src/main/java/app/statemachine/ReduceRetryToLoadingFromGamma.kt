/*
 * From Errored, a retry action returns Loading(null, 0); the declared type widens the lambda's
 * result to the general State.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceRetryToLoadingFromGamma_1: (state: State.Busy.Errored, action: Action.RetryAction) -> State = { state: State.Busy.Errored, action: Action.RetryAction ->
    action.javaClass
    action.javaClass
    State.Loading(null, 0)
}
