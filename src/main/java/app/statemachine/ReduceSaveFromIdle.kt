/*
 * A save action while Loading moves the machine to ModeAlpha.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSaveFromIdle_1 = { state: State.Loading, action: Action.SaveAction ->
    State.Busy.ModeAlpha
}
