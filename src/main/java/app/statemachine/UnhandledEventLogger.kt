/*
 * Logs an event that has no matching handler at ERROR level and leaves the state unchanged.
 */
package app.statemachine

import app.statemachine.AppStore.AppAction
import app.statemachine.AppStore.AppState
import logging.LogLevel

class UnhandledEventLogger(private val machine: AppStore) : (AppState, AppAction) -> AppState {

    override fun invoke(state: AppState, event: AppAction): AppState {
        val logger = machine.logger
        val level = LogLevel.ERROR
        // The filter check comes first, so nothing is formatted or written for tags where ERROR is
        // filtered out.
        if (logger.filter.isLoggable(level, logger.tag)) {
            logger.writer.log(level, logger.tag, "Cannot handle event $event while being in inappropriate state $state", null)
        }
        // Giving back the same instance means an unhandled event causes no state change.
        return state
    }
}
