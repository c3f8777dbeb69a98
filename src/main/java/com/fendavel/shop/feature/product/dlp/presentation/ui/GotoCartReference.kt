/*
 * Opens the cart by navigating through the NavigationHost with an OpenCartLambda built for the
 * activity.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import dlp.ui.callbacks.OpenCartLambda
import app.navigation2.NavigationHost

internal class GotoCartReference(
    private val activity: DynamicLandingPageActivity
): () -> Unit {
    override fun invoke() {
        val navigateToCartLambda = OpenCartLambda(activity)
        activity.scopeService.value.navigate(NavigationHost::class, navigateToCartLambda)
    }
}
