/*
 * Sends an add, update or delete cart request and updates the home state from the result. Add and
 * update first run cartRepository.validate against the current cart and the remaining weight and
 * volume. A false result returns before any request or state change. On success the code publishes
 * AtcState.Result2 and, when no search keyword is set, records the next bottom-sheet page and
 * opens the matching flow. On failure it publishes AtcState.Fail.
 */
package app.home.viewmodel

import app.customer.address.ProductDataUiModel
import app.errors.extractErrorMessage
import app.state.AtcState
import app.state.CartState
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import modifier.toDetailModel
import modifier.toSummary
import util.orZero

internal suspend fun HomeViewModel.updateCartCoroutine(
    handleCart: HandleCart,
    cartData: List<CartDataModel>,
    productDetail: ProductDataUiModel
) {
    // This flag is set only by a PWP add. It drives both the quantity increment and the isPWP flag
    // on the result.
    var shouldIncreaseCount = false

    val atcResult = when (handleCart) {
        is HandleCart.AddCart -> {
            // A non-zero PWP campaign id marks the add as PWP and sends it with the "pwp" channel
            // label.
            shouldIncreaseCount = handleCart.params.getPwpCampaignId() != 0
            val channelLabel = if (handleCart.params.getPwpCampaignId() != 0) "pwp" else "dynamicChannel"
            val params = handleCart.params
            val canAddToCart = cartRepository.validate(
                dataModel = handleCart.dataModel,
                addCartDataModel = params,
                remainingWeightAndVolume = handleCart.remainWeightAndVolume,
                listOfCartItems = cartData
            )
            if (!canAddToCart) return
            cartRepository.addCart(params, channelLabel)
        }

        is HandleCart.UpdateCart -> {

            val params = handleCart.params
            val canUpdateCart = cartRepository.validate(
                dataModel = handleCart.dataModel,
                addCartDataModel = params,
                remainingWeightAndVolume = handleCart.remainWeightAndVolume,
                listOfCartItems = cartData
            )
            if (!canUpdateCart) return

            // Updates always use the "dynamicChannel" label, whatever the campaign.
            cartRepository.changeCart(params, "dynamicChannel")
        }

        is HandleCart.DeleteCart -> {
            val params = handleCart.params
            // A delete skips validation and goes straight to changeCart.
            cartRepository.changeCart(params, "dynamicChannel")
        }

    }

    atcResult.onSuccess { data ->
        if (shouldIncreaseCount)
            // Only a successful PWP add raises the quantity count, by exactly one.
            _quantityState.update { it + 1 }

        _chatUnreadState.value = AtcState.Result2(atcData = data, isPWP = shouldIncreaseCount)
        val keyword = searchKeyword.value
        // A non-blank keyword skips all bottom-sheet handling. Because the next page is written
        // into searchKeyword, later successes also skip it until that value is cleared elsewhere.
        if (keyword.isNullOrBlank()) {
            searchKeyword.value = data.bottomSheetNextPage
            when (data.bottomSheetNextPage) {
                "productVariant" -> {
                    viewModelScope.launch {
                        showBottomSheetVariantCoroutine()
                    }

                    // Distinct variant titles across all master variants
                    val variantTitles = LinkedHashSet<String>()
                    // map is used only for its side effect. When there is no filter or no variant
                    // list, the titles stay empty. For example, variants [Red, Blue] and [Blue,
                    // Large] join to "Red,Blue,Large".
                    selectedFilter.value?.masterVariantVariants?.map { variant -> variantTitles.addAll(variant.variants) }
                    val variantTitle = variantTitles.joinToString(",") { it }
                    val selectedProduct = handleCart.changeCartParams.productId.orZero()
                    // The new design is used when any master variant has a level above 0. A
                    // missing filter or list counts as false.
                    val isNewDesign =
                        selectedFilter.value?.masterVariants?.any { it.masterVariantLevel > 0 } == true

                    viewModelScope.launch {
                        homeVariantBottomSheetJob(
                            newDesign = isNewDesign,
                            variantTitles = variantTitle,
                            selectedProduct = selectedProduct,
                        )
                    }
                }

                "modifierItem" -> {
                    _modifierUiState.update {
                        it.copy(
                            show = true,
                            productDetail = productDetail.toDetailModel(),
                            modifierItemsModel = (cartItemDataState.value as? CartState.ItemAdded)?.item?.cartItems.orEmpty()
                                .map { item -> item.toSummary() }
                        )

                    }

                }

                "modifier" -> {
                    // Any other page value falls through the when with no action.
                    updateVariantQuantity(
                        productId = handleCart.changeCartParams.productId.orZero()
                    )
                }
            }
        }

    }.onFailure { e ->
        _chatUnreadState.value = AtcState.Fail(e.extractErrorMessage())
    }
}
