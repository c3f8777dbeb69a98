/*
 * Binds a fixed OrderRefresher to a two-argument handler, so the handler fits where a one-argument
 * PlaceUiEvent callback is expected.
 */
package app.galdatro.place

import app.order.OrderRefresher
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent

internal class EventDispatchAdapter(
    private val handler: (PlaceUiEvent, OrderRefresher ) -> Unit,
    private val source: OrderRefresher ,
) : (PlaceUiEvent) -> Unit {
    override fun invoke(p: PlaceUiEvent) {
        handler(p, source)
    }
}
