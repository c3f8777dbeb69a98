package app.loyalty5

import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

/**
 * Temporarily add a Loyalty product to the in-memory cart and update UI
 */
fun LoyaltyViewModel.addLoyaltyTemporary(
    loyalty: Loyalty,
    cartInfoModel: CartInfoModel
) {
    // Always adds exactly one unit. Use updateLoyaltyTemporary to set another quantity.
    updateLocalLoyaltyUseCase.updateLoyaltyItems(
        loyalty = loyalty,
        cartInfoModel = cartInfoModel,
        actionSelect = 1,
        quantity = 1
    ) {
        cartState.postValue(CartResult.Success(it))
    }
}
