/*
 * Turns a dismiss callback into a SearchEvent handler that ignores its event.
 */
package app.payment.ui2

import alerts.SearchEvent

internal class DismissAdapter(private val onDismiss: () -> Unit) : (SearchEvent) -> Unit {
    override fun invoke(p1: SearchEvent) {
        onDismiss()
    }
}
