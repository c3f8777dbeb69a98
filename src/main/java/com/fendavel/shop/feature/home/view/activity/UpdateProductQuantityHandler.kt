/*
 * Works like the add handler but for a quantity change. Both the cart request and the weight model
 * use the quantity argument instead of the variant's own, and the result goes to
 * updateOrDeleteCart. For example, a variant holding 2 that is lowered to 1 sends productQuantity
 * 1 in both models.
 */
package com.fendavel.shop.feature.home.view.activity

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import alerts.ProductVariantUiModel
import app.mapping.ProductVariantMapper

internal class UpdateProductQuantityHandler(
    private val activity: DynamicChannelActivity
) : Function3<ProductVariantUiModel, Int, Boolean, Unit> {
    override fun invoke(uiModel: ProductVariantUiModel, quantity: Int, flag: Boolean) {
        val cartParam = ChangeCartParam(
            productId = uiModel.productId,
            productQuantity = quantity,
            bottomSheetCurrentPage = "productVariant"
        )
        val productModel = ProductWeightDataModel(
            productId = uiModel.productId,
            productQuantity = quantity,
            productVolume = uiModel.productVolume,
            productWeight = uiModel.productWeight
        )
        val productUiModel = ProductVariantMapper.toProductModel(uiModel)
        activity.updateOrDeleteCart(cartParam, productModel, productUiModel)
    }
}
