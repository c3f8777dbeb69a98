/*
 * Opens a product picked from the similar-products list. It asks the activity's Koin scope to
 * navigate to FeatureScreen with a SimilarProductIntentLauncher built from the activity, the
 * product id and the screen index string.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import app.product.ui.ProductUiModel
import app.navigation.FeatureScreen
import app.product.screenshot.SimilarProductIntentLauncher

class SimilarProductOpenDetailRef(
    val activity: SimilarProductActivity
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(productId: Int, screenIndex: String, product: ProductUiModel) {
        // Navigation receives the screenIndex string argument.
        activity.koinScope.navigate(
            FeatureScreen::class,
            SimilarProductIntentLauncher(activity, productId, screenIndex)
        )
    }
}
