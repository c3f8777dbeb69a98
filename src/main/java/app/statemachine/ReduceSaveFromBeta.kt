/*
 * A Finish action while Loading yields Failed, ignoring both arguments.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSaveFromBeta_1 = { state: State.Loading, action: Action.Finish ->
    State.Busy.Failed
}
