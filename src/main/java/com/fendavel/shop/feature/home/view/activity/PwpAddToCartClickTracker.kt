/*
 * Builds the click data for a PWP product and passes it to the cart view model's addToCart, along
 * with the page name, action and label.
 */
package com.fendavel.shop.feature.home.view.activity

import app.activitysheet.PwpContent

/**
 * Tracks add to cart button clicks
 */
class PwpAddToCartClickTracker(private val activity: HomePwpListActivity) :
    Function1<PwpContent, Unit> {
    override fun invoke(lazyPagingItem: PwpContent) {
        // The category name is appended with no separator, so the category Snacks gives /pwp -
        // product list - pwpSnacks.
        val itemList = "/pwp - product list - pwp" + lazyPagingItem.categoryName
        val tracker = activity.cartViewModel
        val cartItemMap = arrayOf<Pair<String, Any>>(
            Pair("item_list", itemList),
            Pair("cartId", "")
        )
        // For example, the category Snacks and the product Chips give the label Snacks - Chips.
        val label = lazyPagingItem.categoryName + " - " + lazyPagingItem.productName
        activity.pwpViewModel

        // Quantity is fixed at 1 per click. The numeric product id, discount price and daily
        // campaign limit are sent as strings.
        tracker.addToCart(
            cartItemMap,
            "pwp page",
            "click add to cart on product card - pwp",
            label,
            arrayOf(
                hashMapOf(
                    "item_id" to lazyPagingItem.productId.toString(),
                    "item_name" to lazyPagingItem.productName,
                    "price" to lazyPagingItem.price,
                    "item_brand" to "",
                    "item_category" to "",
                    "item_variant" to "",
                    "quantity" to 1,
                    "item_category5" to lazyPagingItem.discountPrice.toString(),
                    "item_category3" to lazyPagingItem.globalCampaignLimitPerDay.toString(),
                    "item_category4" to "",
                )
            )
        )
    }
}
