/*
 * A permission fallback event handler that does nothing with each event.
 */
package app.galdatro.place

import welrotra.bottomsheet.PermissionFallbackEvent

object NoOpSelectionListener : Function1<PermissionFallbackEvent, Unit> {
    override fun invoke(p1: PermissionFallbackEvent) = Unit
}
