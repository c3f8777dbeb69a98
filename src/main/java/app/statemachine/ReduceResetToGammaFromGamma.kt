/*
 * From Errored, a reset action produces ModeBeta with a null argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceResetToGammaFromGamma_1 = { state: State.Busy.Errored, action: Action.ResetAction ->
    action.javaClass
    State.Busy.ModeBeta(null)
}
