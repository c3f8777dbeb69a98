/*
 * A Finish action in ModeZeta yields Failed; neither argument is read.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceReloadToDelta_1 = { state: State.Busy.ModeZeta, action: Action.Finish ->
    State.Busy.Failed
}
