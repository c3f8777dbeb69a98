package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import app.product.ui.ProductUiModel
import app.navigation.FeatureScreen
import app.product.screenshot.SimilarProductIntentLauncher

class SimilarProductOpenDetailRef(
    val activity: SimilarProductActivity
) : (Int, String, ProductUiModel) -> Unit {
    override fun invoke(productId: Int, screenIndex: String, product: ProductUiModel) {
        // Navigation receives the screenIndex string argument and runs before the select_item
        // event is tracked.
        activity.navigator.value.navigate(
            FeatureScreen::class,
            SimilarProductIntentLauncher(activity, productId, screenIndex)
        )

        val analyticsViewModel = activity.analyticsViewModel()
        // Analytics uses product.screenIndex from the model, not the screenIndex string passed in.
        val itemParams = analyticsViewModel.buildItemParams(product.screenIndex, false, product)
        analyticsViewModel.trackEvent(
            analyticsViewModel.commonAnalytic().copy(
                "select_item",
                "recommendation page",
                "click product card - recommendation",
                "product serupa",
                screenName = "recommendation page"
            ),
            "select_item",
            arrayOf(itemParams),
            "item_list" to "/recommendation page - product list - recommendation product serupa"
        )
    }
}
