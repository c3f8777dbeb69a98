/*
 * Turns a chosen product variant into the three models that the activity's addToCart expects and
 * passes them in one call. The cart request and the weight model both take the id and the quantity
 * straight from the variant, so the quantity sent is whatever the variant already holds.
 */
package com.fendavel.shop.feature.home.view.activity

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import alerts.ProductVariantUiModel
import app.mapping.ProductVariantMapper

internal class AddProductToCartHandler(
    private val activity: DynamicChannelActivity
) : Function1<ProductVariantUiModel, Unit> {
    override fun invoke(uiModel: ProductVariantUiModel) {
        // Every request made here sets bottomSheetCurrentPage to "productVariant".
        val cartParam = ChangeCartParam(
            productId = uiModel.productId,
            productQuantity = uiModel.productQuantity,
            bottomSheetCurrentPage = "productVariant"
        )
        val productModel = ProductWeightDataModel(
            productId = uiModel.productId,
            productQuantity = uiModel.productQuantity,
            productVolume = uiModel.productVolume,
            productWeight = uiModel.productWeight
        )
        val productUiModel = ProductVariantMapper.toProductModel(uiModel)
        activity.addToCart(cartParam, productModel, productUiModel)
    }
}
