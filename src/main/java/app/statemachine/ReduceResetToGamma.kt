/*
 * From ModeZeta, a reset action produces ModeBeta built with a null argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceResetToGamma_1 = { state: State.Busy.ModeZeta, action: Action.ResetAction ->
    action.javaClass
    State.Busy.ModeBeta(null)
}
