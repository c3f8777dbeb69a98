/*
 * Adapts the view model's addToCart to this three-argument callback type by delegating to a
 * reference bound to that view model when the object is built.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.product.ui.ProductUiModel
import app.analytics3.DynamicLandingPageViewModel

internal class AddProductToCartReference(
    private val viewModel: DynamicLandingPageViewModel
): (
    ChangeCartParam,
    ProductWeightDataModel,
    ProductUiModel
) -> Unit by viewModel::addToCart
