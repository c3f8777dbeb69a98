package com.fendavel.shop.feature.home.view.activity

import app.customer.address.DynamicChannelProductUiModel
import java.util.Locale

/**
 * Reports an add-to-cart analytics event for a product card, with addToBag set to true.
 */
internal class AddToCartAnalyticsHandler(
    private val activity: DynamicChannelActivity
) : Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel) {
        // With no extras or no title, the screen name is empty, so the list path ends in
        // "recommendation ".
        val screenName = activity.intent.extras?.getString("title") ?: ""
        val screenNameLower = screenName.lowercase(Locale.getDefault())
        val item = activity.viewModel.buildItemAnalyticsParams(
            index = product.screenIndex,
            addToBag = true,
            model = product.toAnalyticsModel()
        )
        activity.cartViewModel.value.addToCart(
            arrayOf(Pair("item_list", "/recommendation page - product list - recommendation ${screenNameLower}")),
            "recommendation page",
            "add to cart on product card - recommendation",
            screenNameLower,
            arrayOf(item)
        )
    }
}
