/*
 * Passes the item, current cart and selectedSuperIndex to updateLocalLoyaltyUseCase with the fixed
 * argument 2, and posts the returned cart to cartState.
 */
package app.loyalty5

import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty

fun LoyaltyViewModel.updateLoyaltyTemporary(
    item: Loyalty,
    currentCartInfoModel: CartInfoModel,
    selectedSuperIndex: Int
) {
    updateLocalLoyaltyUseCase.updateLoyaltyItems(item, currentCartInfoModel, 2, selectedSuperIndex) { updatedCart ->
        cartState.postValue(CartResult.Success(updatedCart))
    }
}
