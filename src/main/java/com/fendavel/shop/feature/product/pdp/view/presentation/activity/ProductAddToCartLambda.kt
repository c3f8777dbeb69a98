/*
 * Adapts a four-argument add-to-cart callback to ProductDetailPageActivity.addProductToCart and
 * fills in the remaining arguments from Compose State holders.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import product.pdp.FlashSaleDetailUiModel
import product.pdp.PdpUiModel

class ProductAddToCartLambda(private val activity: ProductDetailPageActivity,
    private val productPageViewState: State<List<CartDataModel?>?>,
    private val data: State<Pair<Double?, Long?>>,
    private val quantity: State<Int?>,
    private val productDetailState: State<FlashSaleDetailUiModel?>) : Function4<Int, PdpUiModel, Int, Int, Unit> {
    override fun invoke(
        p1: Int,
        product: PdpUiModel,
        p3: Int,
        p4: Int
    ) {
        // The states are read here, at call time, so each call sends their current values. The
        // discount id comes from the first flash sale, or is null when the detail, its flash sale
        // or its list is null, or the list is empty.
        activity.addProductToCart(
            p1,
            product,
            productPageViewState.value,
            data.value,
            p3,
            p4,
            quantity.value,
            emptyList(),
            productDetailState.value?.flashSale?.flashSales?.firstOrNull()?.inventoryDiscountId
        )
    }
}
