/*
 * Turns a cancel action in ModeZeta into Errored, passing null as its argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCancelToGamma_1 = { state: State.Busy.ModeZeta, action: Action.CancelAction ->
    action.javaClass
    State.Busy.Errored(null)
}
