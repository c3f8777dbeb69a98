/*
 * Sends an add-to-cart analytics event for a product card on the recommendation page. The screen
 * name comes from the launching intent's "title" extra and is lower-cased with the device locale.
 * It fills both the item_list path and the screen argument. The product becomes a single item
 * built by the view model's shared helper.
 */
package com.fendavel.shop.feature.home.view.activity

import app.customer.address.DynamicChannelProductUiModel
import java.util.Locale
import app.home.viewmodel.DynamicChannelViewModel
import mapper.toProductDataUiModel

internal class AddToCartAnalyticsHandler(
    private val activity: DynamicChannelActivity
) : Function1<DynamicChannelProductUiModel, Unit> {
    override fun invoke(product: DynamicChannelProductUiModel) {
        // If the extra is missing, the name is empty, so the path ends in "recommendation " with a
        // trailing space.
        val screenName = activity.intent.extras?.getString("title") ?: ""
        val screenNameLower = screenName.lowercase(Locale.getDefault())
        // This handler passes hasModifier true; the impression and select-item handlers pass
        // false.
        val item = DynamicChannelViewModel.buildItemAnalyticsParams(
            index = product.screenIndex,
            hasModifier = true,
            productData = product.toProductDataUiModel()
        )
        activity.cartViewModel.addToCart(
            arrayOf<Pair<String, Any>>(Pair("item_list", "/recommendation page - product list - recommendation ${screenNameLower}")),
            "recommendation page",
            "add to cart on product card - recommendation",
            screenNameLower,
            arrayOf(item)
        )
    }
}
