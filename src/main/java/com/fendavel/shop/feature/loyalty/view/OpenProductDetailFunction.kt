/*
 * Product tap handler for the product list screen that navigates to the product detail screen
 * through a ProductListIntentLauncher built from the activity and the tapped product.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.ProductListIntentLauncher
import ui.model.ProductUiModel
import app.navigation.FeatureScreen

internal class OpenProductDetailFunction(
    private val productListActivity: ProductListActivity
) : Function1<ProductUiModel, Unit> {
    override fun invoke(product: ProductUiModel) {
        val action = ProductListIntentLauncher(productListActivity, product)
        productListActivity.coreLazy.value.navigate(FeatureScreen::class, action)
    }
}
