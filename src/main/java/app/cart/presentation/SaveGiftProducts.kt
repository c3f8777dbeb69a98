package app.cart.presentation

import app.ui.model.AdditionalGiftProductModel
import com.fendavel.shop.data.cart.model.CustomerGiftModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal suspend fun SendAsGiftViewModel.saveGiftProductToCart(productList: List<AdditionalGiftProductModel>, giftType: Boolean, giftData: CustomerGiftModel) {
    productList.forEach {
        val param = ChangeCartParam(it.productData.coin, it.productData.productVolume, isGift = true)
        // The two editCartType 1 checks must come first; any other value edits an existing line.
        when {
            it.editCartType == 1 && giftType -> cartRepository.addGiftToCart(param, "")
            it.editCartType == 1 -> cartRepository.addToCart(param)
            giftType -> cartRepository.changeGiftInCart(param)
            else -> cartRepository.changeCart(param)
        }.also { result ->
            result.onSuccess { response ->
                mutablePromo.k(AddToCartState.AddToCartSuccess(response, giftType))
            }
            // A failed item resets promo state but the loop continues with the remaining products.
            result.onFailure { error ->
                error.message
                mutablePromo.k(AddToCartState.AddToCartIdle())
            }
        }
    }
    // Runs after every product is attempted, whatever each result was, and also for an empty list.
    mutableSummary.k(GiftState.Success(giftData))
    saveBooleanPreference(true)
}
