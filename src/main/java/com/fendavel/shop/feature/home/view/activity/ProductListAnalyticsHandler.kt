/*
 * Sends a select-item analytics event when a product card on the recommendation page is chosen. It
 * builds the same item_list path and lower-cased screen name as the add-to-cart handler. The item
 * is described by the product's screenIndex with hasModifier false, and no extra list argument is
 * sent.
 */
package com.fendavel.shop.feature.home.view.activity

import app.customer.address.DynamicChannelProductUiModel
import java.util.Locale
import app.home.viewmodel.DynamicChannelViewModel
import mapper.toProductDataUiModel

internal class ProductListAnalyticsHandler(
    private val activity: DynamicChannelActivity
) : Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel) {
        val screenName = activity.intent.extras?.getString("title") ?: ""
        val screenNameLower = screenName.lowercase(Locale.getDefault())
        val item = DynamicChannelViewModel.buildItemAnalyticsParams(
            index = product.screenIndex,
            hasModifier = false,
            productData = product.toProductDataUiModel()
        )
        activity.cartViewModel.selectItem(
            arrayOf<Pair<String, Any>>(Pair("item_list", "/recommendation page - product list - recommendation ${screenNameLower}")),
            "recommendation page",
            screenNameLower,
            arrayOf(item)
        )
    }
}
