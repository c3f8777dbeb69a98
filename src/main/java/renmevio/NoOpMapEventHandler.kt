/*
 * Accepts any MapEvent and ignores it, for callers that require a handler.
 */
package renmevio

import welrotra.MapEvent

object NoOpMapEventHandler : (MapEvent) -> Unit {
    override fun invoke(event: MapEvent) {
    }
}
