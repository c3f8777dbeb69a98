/*
 * A Fail action while Loading produces Finished; neither argument is read.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceLoadFromBeta_1 = { state: State.Loading, action: Action.Fail ->
    State.Busy.Finished
}
