/*
 * Zero-argument callback that, when invoked, sends PlaceUiEvent.OnAddAddress to the supplied
 * handler.
 */
package placescreen

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class OnBackEvent(val handler: (PlaceUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handler(PlaceUiEvent.OnAddAddress)
    }
}
