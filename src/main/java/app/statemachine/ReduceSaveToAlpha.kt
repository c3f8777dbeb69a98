/*
 * A save action in ModeZeta moves the machine to ModeAlpha.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSaveToAlpha_1 = { state: State.Busy.ModeZeta, action: Action.SaveAction ->
    State.Busy.ModeAlpha
}
