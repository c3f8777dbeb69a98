/*
 * Replaces one loyalty list in the cart UI model, either the special list or the regular list; a
 * null model stays null.
 */
package app.cart.presentation

import app.cart.model.CartUIModel
import app.cart.model.Loyalty

internal suspend fun SuperCartViewModel.removeLoyaltyTemporary(isLoyaltyRemoved: Boolean, value: CartUIModel?, updatedValue: List<Loyalty>?) {
    _cartUiModel.value = if (isLoyaltyRemoved) value?.copy(loyaltyCartSpecial = updatedValue) else value?.copy(loyaltyCart = updatedValue)
}
