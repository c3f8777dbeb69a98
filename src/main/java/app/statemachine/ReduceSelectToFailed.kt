/*
 * From ModeZeta, a select action yields Selected constructed with null.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSelectToFailed_1 = { state: State.Busy.ModeZeta, action: Action.SelectAction ->
    action.javaClass
    State.Selected(null)
}
