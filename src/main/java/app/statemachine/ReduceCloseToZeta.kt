/*
 * From Errored, a close action yields ModeZeta, ignoring the current state's contents.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCloseToZeta_1 = { state: State.Busy.Errored, action: Action.CloseAction ->
    State.Busy.ModeZeta
}
