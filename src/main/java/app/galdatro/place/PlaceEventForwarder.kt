/*
 * Binds an OrderRefresher to a two-argument place-event handler so it fits where a single-argument
 * PlaceUiEvent callback is expected.
 */
package app.galdatro.place

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import yu.OrderRefresher

/**
 * Forwards place selection events to the activity-level handler.
 */
internal class PlaceEventForwarder(
    private val handler: (PlaceUiEvent, OrderRefresher) -> Unit,
    private val owner: OrderRefresher
) : (PlaceUiEvent) -> Unit {
    /**
     * Every event reuses the one owner captured at construction.
     */
    override fun invoke(event: PlaceUiEvent) {
        handler(event, owner)
    }
}
