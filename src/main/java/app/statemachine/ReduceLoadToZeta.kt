/*
 * A Fail action in ModeZeta yields Finished without reading either argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceLoadToZeta_1 = { state: State.Busy.ModeZeta, action: Action.Fail ->
    State.Busy.Finished
}
