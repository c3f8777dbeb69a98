/*
 * Moves Busy.ModeBeta to the single Busy.ModeAlpha object on SaveAction, ignoring both arguments.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy

object ModeBetaSaveActionHandler : (Busy.ModeBeta, AppAction.SaveAction) -> Busy.ModeAlpha {
    override fun invoke(state: Busy.ModeBeta, event: AppAction.SaveAction): Busy.ModeAlpha {
        return Busy.ModeAlpha
    }
}
