/*
 * Accepts a PlaceUiEvent and an OrderRefresher and does nothing with either; every call just
 * returns Unit.
 */
package app.galdatro.place

import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import orders.OrderRefresher

object IgnoreResultsAction : Function2<PlaceUiEvent, OrderRefresher, Unit> {
    override fun invoke(placeEvent: PlaceUiEvent, refresher: OrderRefresher) {
    }
}
