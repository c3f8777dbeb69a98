/*
 * Applies an add, update or delete cart action from the similar-product screen, then refreshes the
 * bottom bar info. Add and update must first pass validation against the current cart items. They
 * then send params carrying the selected modifier keys, and handleCartResult may open a variant
 * sheet, open a modifier panel or update the selected product. Delete skips validation and only
 * refreshes the bottom bar or reports the failure.
 */
package app.pdp.viewmodel

import util.orZero
import app.logging.Logger
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.HandleCart

internal suspend fun SimilarProductViewModel.updateCartInstant(
    variantInput: ProductUiModel,
    cart: HandleCart,
    cartItems: List<CartDataModel>
) {
    // This is set before any branch runs, so the selected product changes even when validation
    // stops the flow.
    selectedProductLiveData.value = variantInput
    when (cart) {
        is HandleCart.AddCart -> {
            // Stop when the cart change does not pass validation
            if (!cartRepository.validateCartUpdate(
                    cart.dataModel, cart.params, cart.remainWeightAndVolume, cartItems
                )
            ) {
                return
            }
            // Null modifier keys become an empty string, so the request always carries a non-null
            // value.
            val updatedParam = cart.params.copy(
                modifierVariantIds = selectedModifierKeyView.value ?: ""
            )
            handleCartResult(cartRepository.addCart(updatedParam, "similarProduct"), variantInput)
        }

        is HandleCart.UpdateCart -> {
            if (!cartRepository.validateCartUpdate(
                    cart.dataModel, cart.params, cart.remainWeightAndVolume, cartItems
                )
            ) return
            val updatedParam = cart.params.copy(
                modifierVariantIds = selectedModifierKeyView.value ?: ""
            )
            handleCartResult(cartRepository.updateCart(updatedParam, "similarProduct"), variantInput)
        }

        is HandleCart.DeleteCart -> {
            val updatedParam = cart.params.copy(
                modifierVariantIds = selectedModifierKeyView.value ?: ""
            )
            userSession.getCustomerInfo()?.customerId.orZero()
            // Delete failures are reported, while add and update failures in handleCartResult are
            // only logged.
            cartRepository.deleteCart(updatedParam, false)
                .onSuccess { getBottomBarInfo(false) }
                .onFailure { Logger.instance.report(it) }
        }
    }
}

private fun SimilarProductViewModel.handleCartResult(
    result: Result<ATCDataModel>,
    variantInput: ProductUiModel
) {
    result.onSuccess {
        getBottomBarInfo(false)
        // Follow-up UI runs only while no modifier key is selected. The result's next-page value
        // is stored first, so if that value is non-empty, later successes skip this block.
        if (selectedModifierKey.value?.isEmpty() == true) {
            selectedModifierKey.value = it.bottomSheetNextPage
            // Any other next-page value leaves the UI unchanged.
            when (it.bottomSheetNextPage) {
                "productVariant" -> {
                    showBottomSheetVariant()
                    loadVariantBottomSheet(
                        isProductHasVariant = false,
                        variantSelected = getSelectedVariantIds(),
                        productId = variantInput.productId,
                        multiOption = hasAvailableVariant()
                    )
                }

                "modifierItem" -> {
                    updateSelectedProduct(variantInput)
                }

                "modifier" -> {
                    showModifierPanel(variantInput.productId)
                }
            }
        }
    }
        .onFailure { Logger.instance.log(it) }
}
