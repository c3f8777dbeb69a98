/*
 * Passes a loyalty item, cart model and quantity to updateLocalLoyaltyUseCase with actionSelect 2,
 * then posts the cart model returned to the callback to cartInfoState as CartResult.Success.
 */
package app.loyalty5

import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

/**
 * Temporarily update selected quantity of a Loyalty product.
 */
fun ProductListViewModel.updateLoyaltyTemporary(
    loyalty: Loyalty,
    cartInfoModel: CartInfoModel,
    quantity: Int
) {
    updateLocalLoyaltyUseCase.updateLoyaltyItems(
        loyalty = loyalty,
        cartInfoModel = cartInfoModel,
        actionSelect = 2,
        quantity = quantity
    ) {
        cartInfoState.postValue(CartResult.Success(it))
    }
}
