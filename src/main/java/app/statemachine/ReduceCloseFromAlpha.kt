/*
 * A close action while Loading moves the machine to ModeZeta.
 */
package app.statemachine

import app.statemachine.AppStore.Action
import app.statemachine.AppStore.State

val ReduceCloseFromAlpha_1 = { state: State.Loading, action: Action.CloseAction ->
    State.Busy.ModeZeta
}
