package app.cart.presentation

internal fun CartViewModel.updateCartStateContinuation(state: CartState) {
    // Passes the given state through unchanged, so callers must build the complete CartState.
    this.cartState.k(state)
}
