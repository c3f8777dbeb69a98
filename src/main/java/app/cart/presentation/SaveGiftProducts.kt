/*
 * Sends each gift product to the cart repository and posts the result of each call to the promo
 * state. When every product has been handled, it marks the gift summary as successful and sets a
 * boolean preference. SaveGiftProductContinuation wraps this work as a suspend function that takes
 * a coroutine scope.
 */
package app.cart.presentation

import app.ui.model.AdditionalGiftProductModel
import com.fendavel.shop.data.product.model.EditGiftCartType
import kotlinx.coroutines.CoroutineScope
import com.fendavel.shop.data.cart.model.CustomerGiftModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam

internal suspend fun CartStateViewModel.saveGiftProductToCart(productList: List<AdditionalGiftProductModel>, giftType: Boolean, giftData: CustomerGiftModel) {
    productList.forEach {
        val param = ChangeCartParam(it.productDataModel.productId, it.productDataModel.productQuantity, sendAsGift = true)
        // An ADD edit type leads to addToCart and any other type to updateCart; giftType never
        // changes which call is made and is only passed on in the success state.
        when {
            it.editCartType == EditGiftCartType.ADD && giftType -> cartRepository.addToCart(param, "")
            it.editCartType == EditGiftCartType.ADD -> cartRepository.addToCart(param, "")
            giftType -> cartRepository.updateCart(param, "")
            else -> cartRepository.updateCart(param, "")
        }.also { result ->
            result.onSuccess { response ->
                mutablePromo.setValue(AddToCartState.AddToCartSuccess(response, giftType))
            }
            // A failure resets the promo state to idle, and the loop goes on with the next
            // product.
            result.onFailure { error ->
                error.message
                mutablePromo.setValue(AddToCartState.AddToCartIdle())
            }
        }
    }
    // This runs after the loop whether or not any call failed.
    mutableSummary.setValue(GiftState.Success(giftData))
    saveBooleanPreference(true)
}

/** Puts the gift [products] in the cart once the gift's description [saveDescription] is saved. */
class SaveGiftProductContinuation(
    private val products: List<AdditionalGiftProductModel>,
    private val viewModel: CartStateViewModel,
    private val saveDescription: CustomerGiftModel,
    private val sendAsGift: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveGiftProductToCart(products, sendAsGift, saveDescription)
}
