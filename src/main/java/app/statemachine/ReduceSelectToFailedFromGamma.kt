/*
 * From Errored, a select action yields Selected constructed with null.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSelectToFailedFromGamma_1 = { state: State.Busy.Errored, action: Action.SelectAction ->
    action.javaClass
    State.Selected(null)
}
