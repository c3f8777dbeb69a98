/*
 * Moves Idle to the single Busy.ModeZeta object when a CloseAction arrives, ignoring both
 * arguments.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy
import app.statemachine.AppStore.AppState.Idle

object IdleCloseActionHandler : (Idle, AppAction.CloseAction) -> Busy.ModeZeta {
    override fun invoke(state: Idle, event: AppAction.CloseAction): Busy.ModeZeta {
        return Busy.ModeZeta
    }
}
