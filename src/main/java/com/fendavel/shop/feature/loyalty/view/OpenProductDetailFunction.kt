package com.fendavel.shop.feature.loyalty.view

import actions.ProductListProductClick
import ui.model.ProductUiModel
import productdetail.LoyaltyProductDetailShortcut

internal class OpenProductDetailFunction(
    private val productListActivity: ProductListActivity
) : Function1<ProductUiModel, Unit> {
    /**
     * Each tap wraps the chosen product in a new click action and opens its detail shortcut.
     */
    override fun invoke(product: ProductUiModel) {
        val action = ProductListProductClick(productListActivity, product)
        productListActivity.coreLazy.value.navigate(LoyaltyProductDetailShortcut::class, action)
    }
}
