/*
 * Puts the given loyalty list into a copy of the cart, in loyaltyCartSpecial when
 * isVirtualHubInfo() is true and otherwise in loyaltyCart, and publishes it. A null cart publishes
 * null.
 */
package app.cart.presentation

import cart.CartViewModel
import app.cart.model.CartUIModel
import app.cart.model.Loyalty

fun CartViewModel.addLoyaltyTemporaryCoroutine2(
  deliveryType: Loyalty,
  cart: CartUIModel?,
  items: List<Loyalty>
) {
  val updatedCart = if (deliveryType.isVirtualHubInfo()) {
    cart?.copy(loyaltyCartSpecial = items)
  } else {
    cart?.copy(loyaltyCart = items)
  }

  cartData.value = updatedCart
}
