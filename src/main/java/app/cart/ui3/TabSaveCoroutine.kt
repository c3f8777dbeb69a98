/*
 * Suspend callback that asks SpotlightState to spotlight the "Tab" target. Any Exception is logged
 * through ErrorLogger instead of propagating to the calling coroutine.
 */
package app.cart.ui3

import kotlinx.coroutines.CoroutineScope
import logging.ErrorLogger
import spotlight.SpotlightState

class TabSaveCoroutine(
    private val spotlight: SpotlightState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            spotlight.spotlight("Tab")
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }
    }
}
