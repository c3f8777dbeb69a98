/*
 * Callable that sends LocationEvent.OnRetryClick to onEvent each time it is invoked.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

class OnNoneClickAction(
    private val onEvent: (LocationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(LocationEvent.OnRetryClick)
    }
}
