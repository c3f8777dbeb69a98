package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import app.navigation.FeatureScreen as ProductFeatureApi
import app.product.screenshot.ProductDetailIntentLauncher as SimilarProductNavigator
import kotlin.jvm.internal.FunctionReference
import app.state4.ProductsState

/**
 * Opens the similar-products screen of the first category of the product whose similar products
 * are loaded.
 */
class SeeMoreClickFunction(activity: ProductDetailPageActivity) : FunctionReference(0, activity, ProductDetailPageActivity::class.java, "onSeeMoreClick", "onSeeMoreClick()V", 0),
    Function0<Any?> {
    override fun invoke() {
        val unWrappedValue = (receiver as ProductDetailPageActivity).similarProductViewModel.similarProduct.value
        // Does nothing unless the list is in Success.
        if (unWrappedValue is ProductsState.Success) {
            val productId = (receiver as ProductDetailPageActivity).similarCategoryIds.firstOrNull()
            // A product in no category has no first id, so nothing is opened.
            if (productId != null) {
                (receiver as ProductDetailPageActivity).navigator.navigate(
                    ProductFeatureApi::class,
                    SimilarProductNavigator(receiver as ProductDetailPageActivity, productId)
                )
            }
        }
    }
}
