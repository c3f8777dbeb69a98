/*
 * Clears the repository's shipping cost cache, then resets the cached shipping cost and delivery
 * fee preferences to zero.
 */
package app.cart.presentation

import cart.CartViewModel

internal suspend fun CartViewModel.removeShippingCostCache() {
    cartRepository.removeShippingCostCache()
    preference.setCachedShippingCost(0)
    preference.setCachedDeliveryFee(0)
}
