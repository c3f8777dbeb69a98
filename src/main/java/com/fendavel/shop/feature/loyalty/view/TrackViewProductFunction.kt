/*
 * Sends one "view_item_list" analytics event for a batch of product cards shown on the product
 * list. Properties and the list path come from the product view model's page title and ids. Each
 * product becomes one item map, and the event goes through EventTracker with a
 * ViewItemListParamsBuilder.
 */
package com.fendavel.shop.feature.loyalty.view

import analytics.CommonPropertyModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import tracking.AnalyticsTracker as EventTracker
import tracking.ViewItemListParamsBuilder

internal class TrackViewProductFunction(
    private val productListActivity: ProductListActivity
) : Function1<List<ProductModel>, Unit> {
    override fun invoke(items: List<ProductModel>) {
        val vm = productListActivity.productViewModel
        val analytics = vm.loyaltyAnalytics
        // The raw page title is used as the label, with no fallback applied.
        val pageTitle = vm.pageTitleState.value
        val props = CommonPropertyModel(
            eventCategory = "loyalty page",
            eventAction = "view product card",
            eventLabel = pageTitle,
            addressId = vm.addressId,
            screenName = "loyalty page",
            userId = vm.customerId
        )
        // If the title is null, toString puts the text "null" into the path.
        val pageTitleForList = vm.pageTitleState.value.toString()
        val listPath = "/loyalty page - product list - $pageTitleForList"
        val itemsList = ArrayList<HashMap<String, Any>>()
        // Each map holds only id, name and coin price, with no position or quantity, and an empty
        // list still sends the event.
        for (item in items) {
            val itemMap = hashMapOf<String, Any>(
                "item_id" to item.productId,
                "item_name" to item.name,
                "price" to item.coin
            )
            itemsList.add(itemMap)
        }
        // Sends the "view_item_list" event with the list path and its items
        EventTracker.track(
            analytics.analytics, "view_item_list",
            builder = ViewItemListParamsBuilder(props, listPath, itemsList.toTypedArray())
        )
    }
}
