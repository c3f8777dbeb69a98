/*
 * A Finish action in Selected yields Failed; neither argument is read.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceStartFromFailed_1 = { state: State.Selected, action: Action.Finish ->
    State.Busy.Failed
}
