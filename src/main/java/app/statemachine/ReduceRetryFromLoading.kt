/*
 * A retry action while Loading starts over with a new Loading(null, 0), dropping the current
 * values.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceRetryFromLoading_1 = { state: State.Loading, action: Action.RetryAction ->
    action.javaClass
    action.javaClass
    State.Loading(null, 0)
}
