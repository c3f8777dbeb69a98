/*
 * Forwards a weighted add-to-cart request to the activity's view model as an updateCartItem call,
 * passing the cart parameter, weight and product through unchanged.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel

internal class AddToCartWithWeightHandler(
    private val activity: DynamicLandingPageActivity
) : (ChangeCartParam, ProductWeightDataModel, ProductUiModel, Boolean) -> Unit {
    override fun invoke(
        param: ChangeCartParam,
        weight: ProductWeightDataModel,
        uiModel: ProductUiModel,
        isVisible: Boolean
    ) {
        // The view model is read from the activity on each call, not captured when the handler is
        // built.
        activity.viewModel.updateCartItem(
            param = param,
            weight = weight,
            uiModel = uiModel
        )
    }
}
