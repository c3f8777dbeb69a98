/*
 * Accepts any LocationEvent and ignores it, for callers that require a handler.
 */
package renmevio

import com.fendavel.shop.feature.galdatro.module.location.LocationEvent

object NoOpLocationEventHandler : (LocationEvent) -> Unit {
    override fun invoke(event: LocationEvent) {
    }
}
