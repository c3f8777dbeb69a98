/*
 * Adapts a no-argument callback to a SearchEvent handler that ignores the event.
 */
package app.cart.ui4

import alerts.SearchEvent

internal class ClickActionWrapper(
    private val onClick: () -> Unit
) : Function1<SearchEvent, Unit> {
    override fun invoke(event: SearchEvent) {
        onClick()
    }
}
