/*
 * Exposes the activity's addToCart as a three-argument function object through delegation, so each
 * invoke forwards straight to that activity.
 */
package com.fendavel.shop.feature.home.view.activity

import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.customer.address.ProductDataUiModel

internal class AddProductToCartReference(
    private val activity: DynamicChannelActivity,
) : (ChangeCartParam, ProductWeightDataModel, ProductDataUiModel) -> Unit by activity::addToCart
