/*
 * A place event listener that ignores both the event and the order refresher.
 */
package app.galdatro.place

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import order.OrderRefresher

object NoOpPlaceListener : Function2<PlaceUiEvent, OrderRefresher, Unit> {
    override fun invoke(p1: PlaceUiEvent, p2: OrderRefresher) = Unit
}
