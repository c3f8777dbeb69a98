/*
 * Suspend callback that turns the given SpotlightState off when run; the scope it receives is
 * ignored.
 */
package app.cart.ui3

import kotlinx.coroutines.CoroutineScope
import spotlight.SpotlightState

class BottomCartLoadCoroutine(
    private val service: SpotlightState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.turnOff()
    }
}
