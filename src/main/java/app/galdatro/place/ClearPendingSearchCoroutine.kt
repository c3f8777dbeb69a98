/*
 * Clears the OrderRefresher only when the captured state is PlaceSearchState.Idle and the
 * refresher reports nothing pending; otherwise it does nothing.
 */
package app.galdatro.place

import orders.OrderRefresher

class ClearPendingSearchCoroutine(
    private val state: PlaceSearchState,
    private val controller: OrderRefresher
) {
    operator fun invoke() {
        val state2 = state as? PlaceSearchState.Idle
        if (state2 != null && !controller.isPending) {
            controller.clear()
        }
    }
}
