package app.cart.presentation

import cart.CartViewModel
import app.cart.model.CartUIModel
import app.cart.model.Loyalty2

/**
 * Replaces the special or regular loyalty list by delivery type. A null cart sets cartData to
 * null.
 */
fun CartViewModel.addLoyaltyTemporaryCoroutine2(
  deliveryType: Loyalty2,
  cart: CartUIModel?,
  items: List<Loyalty2>
) {
  val updatedCart = if (deliveryType.isVirtualHubInfo()) {
    cart?.copy(loyaltyCartSpecial = items)
  } else {
    cart?.copy(loyaltyCart = items)
  }

  cartData.value = updatedCart
}
