/*
 * A select action while Loading yields Selected constructed with null.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceSelectFromLoading_1 = { state: State.Loading, action: Action.SelectAction ->
    action.javaClass
    State.Selected(null)
}
