/*
 * A close action in the Selected state moves the machine to ModeZeta.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCloseFromFailed_1 = { state: State.Selected, action: Action.CloseAction ->
    State.Busy.ModeZeta
}
