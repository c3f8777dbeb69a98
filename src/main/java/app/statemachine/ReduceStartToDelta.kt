/*
 * From Errored, a Finish action yields Failed, ignoring both arguments.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceStartToDelta_1 = { state: State.Busy.Errored, action: Action.Finish ->
    State.Busy.Failed
}
