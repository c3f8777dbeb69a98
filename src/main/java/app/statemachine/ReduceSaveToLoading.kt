/*
 * A save action in Idle moves the machine to ModeAlpha.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSaveToLoading_1 = { state: State.Idle, action: Action.SaveAction ->
    State.Busy.ModeAlpha
}
