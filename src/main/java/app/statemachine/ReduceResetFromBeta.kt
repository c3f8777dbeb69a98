/*
 * A reset action while Loading yields ModeBeta constructed with a null argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceResetFromBeta_1 = { state: State.Loading, action: Action.ResetAction ->
    action.javaClass
    State.Busy.ModeBeta(null)
}
