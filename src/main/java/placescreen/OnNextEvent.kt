/*
 * Zero-argument callback that, when invoked, sends PlaceUiEvent.OnClearSearch to the supplied
 * handler.
 */
package placescreen

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

class OnNextEvent(val handler: (PlaceUiEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        handler(PlaceUiEvent.OnClearSearch)
    }
}
