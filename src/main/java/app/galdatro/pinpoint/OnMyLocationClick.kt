/*
 * Callable that sends LocationEvent.OnConfirmClick; InstructionTextContent attaches it to the
 * inline label's click.
 */
package app.galdatro.pinpoint

import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

class OnMyLocationClick(
    private val onEvent: (LocationEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(LocationEvent.OnConfirmClick)
    }
}
