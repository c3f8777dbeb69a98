package com.fendavel.shop.feature.home.view.activity

import app.customer.address.DynamicChannelProductUiModel
import java.util.Locale

/**
 * Reports a select-item analytics event for a product card, with addToBag set to false.
 */
internal class ProductListAnalyticsHandler(
    private val activity: DynamicChannelActivity
) : Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel) {
        // With no extras or no title, the screen name is empty.
        val screenName = activity.intent.extras?.getString("title") ?: ""
        val screenNameLower = screenName.lowercase(Locale.getDefault())
        val item = activity.viewModel.buildItemAnalyticsParams(
            index = product.screenIndex,
            addToBag = false,
            model = product.toAnalyticsModel()
        )
        activity.cartViewModel.value.selectItem(
            arrayOf(Pair("item_list", "/recommendation page - product list - recommendation ${screenNameLower}")),
            "recommendation page",
            screenNameLower,
            arrayOf(item)
        )
    }
}
