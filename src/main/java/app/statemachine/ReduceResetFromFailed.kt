/*
 * From Selected, a reset action produces ModeBeta built with a null argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceResetFromFailed_1 = { state: State.Selected, action: Action.ResetAction ->
    action.javaClass
    State.Busy.ModeBeta(null)
}
