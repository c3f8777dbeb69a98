/*
 * Adapts a no-argument action into a SearchEvent handler that ignores the event.
 */
package app.payment.ui2

import alerts.SearchEvent

class ActionInvoker(
    private val action: () -> Unit
) : (SearchEvent) -> Unit {
    override fun invoke(p1: SearchEvent) = action()
}
