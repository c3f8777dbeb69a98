/*
 * A start action in Failed returns the machine to Idle.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceStartToIdle_1 = { state: State.Busy.Failed, action: Action.StartAction ->
    State.Idle
}
