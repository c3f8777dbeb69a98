/*
 * Suspending helper that switches off the given spotlight state.
 */
package app.cart.ui3

import spotlight.SpotlightState

suspend fun BottomCartEffect(effect: SpotlightState) {
    effect.turnOff()
}
