/*
 * Applies a cart action from the similar-products list on behalf of SimilarProductViewModel. It
 * first records the tapped product as selected, then adds, updates or deletes its cart line with
 * the current modifier key view value attached. Each successful call refreshes the bottom bar.
 * After an add or update, the server's next-page value decides whether the variant sheet opens,
 * the selected product is updated, or the modifier panel opens, and that value is stored as the
 * new modifier key. Failures are only logged.
 */
package app.pdp.viewmodel

import androidx.lifecycle.viewModelScope
import logging.ErrorLogger
import app.product.ui.ProductUiModel
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import kotlinx.coroutines.launch

/**
 * Written as an extension, so it can only use members of SimilarProductViewModel that are visible
 * outside the class.
 */
fun SimilarProductViewModel.updateCartSuper(
    item: ProductUiModel,
    handleCart: HandleCart,
    cartItems: List<CartDataModel>,
) {
    viewModelScope.launch {
        // Set before any suspending call, so the selection shows the tapped item while the request
        // runs.
        selectedProductLiveData.value = item
        when (handleCart) {
            is HandleCart.AddCart -> {
                // Add and update run only when validation passes, and a failed check does nothing
                // at all. Delete does not go through this check.
                if (cartRepository.validateCartUpdate(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cartItems
                    )
                ) {
                    val params = handleCart.params
                    // The params are copied with modifierVariantIds taken from
                    // selectedModifierKeyView, or an empty string when it is null, and the request
                    // is tagged with the similarProduct source.
                    cartRepository.addCart(
                        params.copy(
                            modifierVariantIds = selectedModifierKeyView.value ?: ""
                        ), "similarProduct"
                    )
                        .onSuccess { result ->
                            getBottomBarInfo(needRefresh = true)
                            // An add stops here when the key is null or empty, which is the
                            // opposite of the update rule below.
                            if (selectedModifierKey.value.isNullOrEmpty()) {
                                return@onSuccess
                            }
                            // The next page value replaces the modifier key before the branch
                            // runs, so later cart calls see it.
                            selectedModifierKey.value = result.bottomSheetNextPage
                            // Any value not listed below leaves the screen unchanged.
                            when (result.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    // Opened in its loading state with the current variant
                                    // selection and availability.
                                    loadVariantBottomSheet(
                                        isLoading = true,
                                        availableVariantIds = getSelectedVariantIds(),
                                        productId = item.productId,
                                        hasAvailableVariant()
                                    )
                                }

                                "modifierItem" -> {
                                    updateSelectedProduct(item)
                                }

                                "modifier" -> {
                                    showModifierPanel(item.productId)
                                }

                                else -> {}
                            }
                        }
                        .onFailure { error -> ErrorLogger.instance.logError(error)
                        }
                }
            }

            is HandleCart.UpdateCart -> {
                if (cartRepository.validateCartUpdate(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cartItems
                    )
                ) {
                    val params = handleCart.params
                    // Builds the same copied params and source tag as the add path.
                    cartRepository.updateCart(
                        params.copy(
                            modifierVariantIds = selectedModifierKeyView.value ?: ""
                        ), "similarProduct"
                    )
                        .onSuccess { result ->
                            getBottomBarInfo(needRefresh = true)
                            // An update only moves on when the modifier key is set but empty
                            if (selectedModifierKey.value == null || !selectedModifierKey.value.isNullOrEmpty()) {
                                return@onSuccess
                            }
                            // Reached only when the key was non-null and empty; it is then
                            // replaced by the next page value.
                            selectedModifierKey.value = result.bottomSheetNextPage
                            when (result.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    loadVariantBottomSheet(
                                        isLoading = true,
                                        availableVariantIds = getSelectedVariantIds(),
                                        productId = item.productId,
                                        hasAvailableVariant()
                                    )
                                }

                                "modifierItem" -> {
                                    updateSelectedProduct(item)
                                }

                                "modifier" -> {
                                    showModifierPanel(item.productId)
                                }

                                else -> {

                                }
                            }

                        }
                        .onFailure { error ->
                            ErrorLogger.instance.logError(error)
                        }
                }
            }

            is HandleCart.DeleteCart -> {
                val params = handleCart.params
                val userAddress = userSession.getCustomerInfo()
                val locationId = userAddress?.customerId ?: 0
                // Unlike add and update, delete is not validated first and asks for a loading
                // screen while it runs.
                cartRepository.deleteCart(
                    itemCart = params.copy(
                        modifierVariantIds = selectedModifierKeyView.value ?: ""
                    ), showLoadingScreen = true
                )
                    .onSuccess {
                        // A successful delete only refreshes the bottom bar; its failure is logged
                        // as a warning instead of an error.
                        getBottomBarInfo(needRefresh = true)
                    }
                    .onFailure { error ->
                        ErrorLogger.instance.logWarning(error)
                    }
            }

            else -> {}
        }
    }
}
