/*
 * Opens the cart feature from SimilarProductActivity through its Koin-resolved navigator, using a
 * SimilarProductCartNavigator bound to that activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import cart.CartFeatureApi
import app.product.screenshot.SimilarProductCartNavigator

class ProductEventSubscriber(private val activity: SimilarProductActivity) : () -> Unit {
    override fun invoke() {
        activity.koinScope.navigate(CartFeatureApi::class, SimilarProductCartNavigator(activity))
    }
}
