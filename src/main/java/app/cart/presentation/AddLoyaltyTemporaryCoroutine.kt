/*
 * Puts the list into loyaltyCartSpecial when isVirtualHubInfo is true, else into loyaltyCart; a
 * null cartState sets the value to null.
 */
package app.cart.presentation

import app.cart.model.CartUIModel
import app.cart.model.Loyalty

internal fun SuperCartViewModel.addLoyaltyTemporaryCoroutine(loyaltyItem: Loyalty, cartState: CartUIModel?, list: List<Loyalty>) {
    _cartUiModel.value = if (loyaltyItem.isVirtualHubInfo()) {
        cartState?.copy(loyaltyCartSpecial = list)
    } else {
        cartState?.copy(loyaltyCart = list)
    }
}
