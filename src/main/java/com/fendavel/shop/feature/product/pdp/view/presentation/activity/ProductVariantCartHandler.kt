/*
 * Adds a picked product variant to the cart from the product page. It clears view-model state,
 * builds a cart parameter from the variant's id and index, then reads the product, cart list and
 * price pair through PageContent helpers. The parameter's quantity picks the path: a null or
 * non-zero value calls addToCart with a weight model whose first three arguments are null, while
 * zero calls addToCartSimple with trailing zeros.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.State
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity.PageContent
import product.pdp.PdpUiModel
import pdpmodel.toProductUiModel
import alerts.ProductVariantUiModel

class ProductVariantCartHandler(
    private val activity: ProductDetailPageActivity,
    private val productState: State<PdpUiModel>,
    private val cartState: State<List<CartDataModel>>,
    private val pricePair: State<Pair<Double, Long?>>,
) : (ProductVariantUiModel, Int, Boolean) -> Unit {

    override fun invoke(product: ProductVariantUiModel, index: Int, pdp: Boolean) {
        activity.pdpViewModel.resetState()
        // The quantity tested later is read from this parameter, not from the variant; the source
        // tag marks the add as coming from a variant pick.
        val param = ChangeCartParam(product.productId, index, clevertapSource = "productVariant")
        val weight = ProductWeightDataModel(product.productId, index, product.productVolume, product.productWeight)
        // The page index is what addToCart receives as isEntry.
        val isEntry = PageContent.readValue(productState).pageIndex

        // Product, cart list and price pair are all read once before the branch, so whichever cart
        // path runs gets the same values.
        val productModel = PageContent.readValue(productState).toProductUiModel()
        // For example, a quantity of 2 calls addToCart with the pdp flag and true, while 0 calls
        // addToCartSimple with 0 and 0.
        val cartItems = PageContent.readList(cartState)
        val pricePair = PageContent.readHolder(pricePair)
        // A quantity of zero goes through the simple cart path
        if (param.productQuantity == null || param.productQuantity != 0) activity.addToCart(
            weight.productId,
            param.productQuantity,
            ProductWeightDataModel(
                null,
                null,
                null,
                weight.productWeight,
                weight.productLength,
                weight.productWidth,
                weight.productHeight,
            ),
            productModel,
            cartItems,
            pricePair,
            pdp,
            true,
            isEntry,
            source = "productVariant",
        )
        else activity.addToCartSimple(
            param.productId,
            param.productQuantity,
            productModel,
            cartItems,
            0,
            0,
        )
    }
}
