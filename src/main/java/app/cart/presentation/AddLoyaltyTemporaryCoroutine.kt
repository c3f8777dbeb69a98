package app.cart.presentation

import app.cart.model.CartUIModel
import app.cart.model.Loyalty2

internal fun SuperCartViewModel.addLoyaltyTemporaryCoroutine(loyaltyItem: Loyalty2, cartState: CartUIModel?, list: List<Loyalty2>) {
    // Virtual-hub items replace loyaltyCartSpecial, others replace loyaltyCart. A null cartState
    // yields null.
    _cartLive.value = if (loyaltyItem.isVirtualHubInfo) {
        cartState?.copy(loyaltyCartSpecial = list)
    } else {
        cartState?.copy(loyaltyCart = list)
    }
}
