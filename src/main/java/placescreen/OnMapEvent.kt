/*
 * Zero-argument callback that, when invoked, sends PlaceUiEvent.OnDeleteAddress to the supplied
 * handler.
 */
package placescreen

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class OnMapEvent(val handler: (PlaceUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handler(PlaceUiEvent.OnDeleteAddress)
    }
}
