/*
 * Four-argument callback that forwards a similar product's cart change, weight model, card model
 * and isSuper flag unchanged to SimilarProductActivity.updateOrDeleteItem with the held activity.
 * The parameter named weight carries the ChangeCartParam, and cartItemQuantity carries the
 * ProductWeightDataModel.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

class SimilarProductQtyChangeReference(
    val receiver: SimilarProductActivity,
) : (
    ChangeCartParam,
    ProductWeightDataModel,
    ProductUiModel,
    Boolean,
) -> Unit {
    override fun invoke(
        weight: ChangeCartParam,
        cartItemQuantity: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        isSuper: Boolean,
    ) {
        val activity = receiver
        SimilarProductActivity.updateOrDeleteItem(
            activity,
            weight,
            cartItemQuantity,
            productUiModel,
            isSuper
        )
    }
}
