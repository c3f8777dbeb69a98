/*
 * Callable that sends LocationEvent.OnMyLocationClick to onEvent each time it is invoked.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

class OnBackClick(
    private val onEvent: (LocationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(LocationEvent.OnMyLocationClick)
    }
}
