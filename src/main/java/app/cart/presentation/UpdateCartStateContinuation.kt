/*
 * Replaces the view model's cartState value with the given state.
 */
package app.cart.presentation

import cart.CartViewModel

internal fun CartViewModel.updateCartStateContinuation(state: CartState) {
    this.cartState.value = state
}
