/*
 * Sends Busy.Failed to the single Busy.ModeAlpha object on SaveAction; both arguments are ignored.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState.Busy

object BusyFailedSaveActionHandler : (Busy.Failed, AppAction.SaveAction) -> Busy.ModeAlpha {
    override fun invoke(state: Busy.Failed, event: AppAction.SaveAction): Busy.ModeAlpha {
        return Busy.ModeAlpha
    }
}
