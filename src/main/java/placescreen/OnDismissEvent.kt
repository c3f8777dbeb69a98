/*
 * Zero-argument callback that, when invoked, sends PlaceUiEvent.OnSaveAddress to the supplied
 * handler.
 */
package placescreen

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class OnDismissEvent(val handler: (PlaceUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handler(PlaceUiEvent.OnSaveAddress)
    }
}
