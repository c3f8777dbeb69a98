/*
 * Maps Fail in Idle to Finished, typed explicitly as returning the general State.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceLoadToAlpha_1: (state: State.Idle, action: Action.Fail) -> State = { state: State.Idle, action: Action.Fail ->
    State.Busy.Finished
}
