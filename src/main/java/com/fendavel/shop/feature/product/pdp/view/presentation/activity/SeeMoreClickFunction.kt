package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import feature.ProductFeatureApi
import handler.SimilarProductNavigator
import kotlin.jvm.internal.FunctionReference
import app.state4.ProductsState

/**
 * Opens the similar-products screen seeded with the first product id of the loaded list.
 */
class SeeMoreClickFunction(activity: ProductDetailPageActivity) : FunctionReference(0, activity, ProductDetailPageActivity::class.java, "onSeeMoreClick", "onSeeMoreClick()V", 0),
    Function0<Unit> {
    override fun invoke() {
        val unWrappedValue = (receiver as ProductDetailPageActivity).similarProductViewModel.similarProducts.value
        // Does nothing unless the list is in Success.
        if (unWrappedValue is ProductsState.Success) {
            val productId = unWrappedValue.products.ids.firstOrNull()
            // An empty list has no first id, so nothing is opened.
            if (productId != null) {
                (receiver as ProductDetailPageActivity).navigator.navigate(
                    ProductFeatureApi::class,
                    SimilarProductNavigator(receiver as ProductDetailPageActivity, productId)
                )
            }
        }
    }
}
