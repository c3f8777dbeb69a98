/*
 * A select action in Selected yields a new Selected carrying null.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSelectFromFailed_1 = { state: State.Selected, action: Action.SelectAction ->
    action.javaClass
    State.Selected(null)
}
