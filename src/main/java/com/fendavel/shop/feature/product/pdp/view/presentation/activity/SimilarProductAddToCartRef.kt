/*
 * Adapts a three-argument add-to-cart callback to SimilarProductActivity.selectProduct. It passes
 * along the held activity plus the cart change parameter, product weight and product in their
 * original order.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

class SimilarProductAddToCartRef(
    val activity: SimilarProductActivity
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel) -> Unit {
    override fun invoke(param: ChangeCartParam, weight: ProductWeightDataModel, product: ProductUiModel) {
        SimilarProductActivity.selectProduct(activity, param, weight, product)
    }
}
