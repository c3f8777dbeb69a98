/*
 * Accepts any PermissionFallbackEvent and does nothing with it.
 */
package app.galdatro.place

import welrotra.bottomsheet.PermissionFallbackEvent

internal object IgnoredLocationHandler : (PermissionFallbackEvent) -> Unit {
    override fun invoke(event: PermissionFallbackEvent) = Unit
}
