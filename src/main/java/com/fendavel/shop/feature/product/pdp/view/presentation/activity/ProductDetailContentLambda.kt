/*
 * Renders the product page's cart bottom bar from a group of Compose State holders. Their values
 * are read inside the composable invoke, so changes to them trigger recomposition. Display fields
 * come from the voucher gimmick model. The cart, price, quantity, variant and banner states pass
 * unread, with the activity, into a ProductDetailCartSummary that the bar receives.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import alerts.CartBottomBar
import com.fendavel.shop.data.cart.model.CartDataModel
import product.pdp.FlashSaleDetailUiModel
import product.pdp.PdpUiModel
import product.pdp.VariantUiModel
import app.state4.CartState
import app.state4.ProductListState
import app.state4.VoucherTermConditionBottomSheetState
import app.product.ui.VoucherGimmickUiModel

class ProductDetailContentLambda(
    val activity: ProductDetailPageActivity,
    val onEvent: (w2.e_2) -> Unit,
    val uiState: State<VoucherTermConditionBottomSheetState>,
    val productState: State<VoucherGimmickUiModel>,
    val loadingState: State<Boolean>,
    val variantList: State<List<VariantUiModel>>,
    val pageModel: State<PdpUiModel>,
    val productInfo: State<ProductListState>,
    val sellerState: State<CartState>,
    val cartItems: State<List<CartDataModel>>,
    val priceState: State<Pair<Double, Long>>,
    val quantityState: State<Int>,
    val selectedVariantId: State<Int>,
    val bannerState: State<FlashSaleDetailUiModel?>
) {

    /**
     * As a composable operator, an instance can be called like a composable lambda wherever page
     * content is expected.
     */
    @Composable
    operator fun invoke() {
        val state = uiState.value
        // The bar appears only while shouldShow is false, and nothing is emitted when it is true.
        if (!state.shouldShow) {
            // Variants show only after loading ends and the variant list is non-empty. Stock
            // counts as present when stockCount converted to Int is nonzero, so a count of 0 gives
            // hasStock false. The onCartClick callback is bound to the activity.
            CartBottomBar(
                imageUrl = productState.value.imageUrl,
                items = a5.r_2.M(productState.value.items),
                quantity = productState.value.quantity,
                isActive = productState.value.isActive,
                showVariants = !loadingState.value && !variantList.value.isEmpty(),
                hasStock = pageModel.value.stockCount.toInt() != 0,
                title = productState.value.title,
                label = productState.value.label,
                subtitle = productState.value.subtitle,
                description = productState.value.description,
                onEvent = onEvent,
                onCartClick = CartClickReference(activity),
                cartSummary = ProductDetailCartSummary(
                    activity,
                    productInfo,
                    sellerState,
                    pageModel,
                    cartItems,
                    priceState,
                    quantityState,
                    selectedVariantId,
                    bannerState
                )
            )
        }
    }
}
