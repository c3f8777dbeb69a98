package app.payment.ui2

import alerts.SearchEvent

/** Consumer that ignores the event and invokes onClick. */
class SnackbarActionConsumer(
    private val onClick: () -> Unit,
) : Function1<SearchEvent, Unit> {
    override fun invoke(it: SearchEvent) {
        // The event payload is ignored; every event triggers the same click.
        onClick()
    }
}
