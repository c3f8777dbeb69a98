/*
 * Handles a tap on a variant's add button on the product detail page. It first notifies the
 * product view model. It then builds a ChangeCartParam and a ProductWeightDataModel from the
 * clicked VariantItem and reads the page's product, cart list and weight pair from the three state
 * holders through ProductDetailPageActivity.PageContent. Everything goes to activity.addToCart
 * tagged with the source "productVariant".
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import kotlin.jvm.internal.Lambda
import com.fendavel.shop.data.product.network.model.response.VariantItem
import app.product.ui.ProductUiModel
import productmodel.toProductData
import u0.j3

class AddToCartClickHandler(
    private val activity: ProductDetailPageActivity,
    private val productState: j3<ProductUiModel>,
    private val cartDataList: j3<List<CartDataModel>>,
    private val weightPairState: j3<Pair<Double, Long>>
) : Lambda<Unit>(1), (VariantItem) -> Unit {

    override fun invoke(it: VariantItem) {
        activity.productViewModel().onVariantAddClicked()
        val param = ChangeCartParam(
            it.productId,
            it.quantity,
            source = "productVariant"
        )
        val product = ProductWeightDataModel(
            it.productId,
            it.quantity,
            it.price,
            it.weight
        )
        // Two product ids reach addToCart: the variant's id from the ChangeCartParam as the cart
        // product, and this id of the page's own product as the argument after the true flag.
        val productId = ProductDetailPageActivity.PageContent.productUi(productState).productId
        val productData = toProductData(ProductDetailPageActivity.PageContent.productUi(productState))
        val cartList = ProductDetailPageActivity.PageContent.cartDataList(cartDataList)
        val weightPair = ProductDetailPageActivity.PageContent.weightPair(weightPairState)
        val cartProductId = param.productId
        val cartQuantity = param.quantity
        val weightIncrement = product.weightIncrement
        val minWeight = product.minWeight
        val maxWeight = product.maxWeight
        val weight = product.weight
        // Only the four weight fields are set by name on this new ProductWeightDataModel. The
        // variant's id and quantity go in separately as cartProductId and cartQuantity, and the
        // state values are the ones read at tap time.
        activity.addToCart(
            cartProductId,
            cartQuantity,
            ProductWeightDataModel(
                weight = weight,
                minWeight = minWeight,
                maxWeight = maxWeight,
                weightIncrement = weightIncrement
            ),
            productData,
            cartList,
            weightPair,
            true,
            productId,
            source = "productVariant"
        )
    }
}
