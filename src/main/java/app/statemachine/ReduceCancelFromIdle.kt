/*
 * Maps a cancel action while Loading to an Errored state carrying null.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCancelFromIdle_1 = { state: State.Loading, action: Action.CancelAction ->
    action.javaClass
    State.Busy.Errored(null)
}
