/*
 * Navigates to the feature screen with an OpenListingLambda built from the category id and name;
 * the product argument does not affect the destination.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import dlp.ui.callbacks.OpenListingLambda
import app.product.ui.ProductUiModel
import app.navigation.FeatureScreen

internal class GotoPdpReference(
    private val activity: DynamicLandingPageActivity
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(
        categoryId: Int,
        categoryName: String,
        product: ProductUiModel
    ) {
        val lambda = OpenListingLambda(activity, categoryId, categoryName)
        activity.scopeService.value.navigate(FeatureScreen::class, lambda)
    }
}
