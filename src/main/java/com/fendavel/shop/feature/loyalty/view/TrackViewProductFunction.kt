package com.fendavel.shop.feature.loyalty.view

import analytics.CommonPropertyModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import events.EventTracker
import tracking.ViewItemListParamsBuilder

internal class TrackViewProductFunction(
    private val productListActivity: ProductListActivity
) : Function1<List<ProductModel>, Unit> {
    /**
     * Sends one view_item_list event for the whole batch of shown products, not one per item.
     */
    override fun invoke(items: List<ProductModel>) {
        val vm = productListActivity.productViewModel
        val analytics = vm.loyaltyAnalytics
        val pageTitle = vm.pageTitleState.value
        val props = CommonPropertyModel(
            category = "loyalty page",
            action = "view product card",
            label = pageTitle,
            addressId = vm.addressId,
            pageGroup = "loyalty page",
            userId = vm.customerId
        )
        val pageTitleForList = vm.pageTitleState.value.toString()
        // For a page title of Snacks this gives "/loyalty page - product list - Snacks".
        val listPath = "/loyalty page - product list - $pageTitleForList"
        val itemsList = ArrayList<HashMap<String, Any>>()
        // Price is the coin cost; an empty list still sends the event, just with no items.
        for (item in items) {
            val itemMap = hashMapOf<String, Any>(
                "item_id" to item.getProductId(),
                "item_name" to item.getName(),
                "price" to item.getCoin()
            )
            itemsList.add(itemMap)
        }
        // Sends the "view_item_list" event with the list path and its items
        EventTracker.track(
            analytics.analytics, "view_item_list",
            params = ViewItemListParamsBuilder(props, listPath, itemsList.toTypedArray())
        )
    }
}
