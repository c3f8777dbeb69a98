/*
 * Passes the item and current cart to updateLocalLoyaltyUseCase with the fixed arguments 3 and 0,
 * and posts the cart its callback returns to cartState.
 */
package app.loyalty5

import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

fun LoyaltyViewModel.removeLoyaltyTemporary(
    item: Loyalty,
    currentCartInfoModel: CartInfoModel) {
    updateLocalLoyaltyUseCase.updateLoyaltyItems(item, currentCartInfoModel, 3, 0) { updatedCart ->
        cartState.postValue(CartResult.Success(updatedCart))
    }
}
