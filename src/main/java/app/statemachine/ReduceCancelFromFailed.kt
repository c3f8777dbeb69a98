/*
 * Maps a cancel action in the Selected state to Errored with a null argument.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCancelFromFailed_1 = { state: State.Selected, action: Action.CancelAction ->
    action.javaClass
    State.Busy.Errored(null)
}
