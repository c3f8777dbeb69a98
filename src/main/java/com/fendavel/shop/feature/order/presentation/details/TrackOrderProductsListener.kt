/*
 * On tap, this reloads the order's line items as products in the view model and logs an
 * add-to-cart list event for them. Both steps need a line item list. If the list is null, nothing
 * happens. The super flag comes from the launching intent and goes to loadProducts. The customer
 * and address ids come from user preferences.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.lifecycle.viewModelScope
import util.orZero
import kotlinx.coroutines.launch
import app.state.results.ResultState
import analytics.CommonPropertyModel
import order.detail.OrderDetailDataUiModel

class TrackOrderProductsListener(
    private val activity: OrderDetailActivity,
    private val order: OrderDetailDataUiModel
): Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // If the intent has no such extra, the flag reads as false.
        val isSuper = activity.intent.getBooleanExtra("EXTRA_IS_SUPER", false)
        order.orderLineItems?.let { products ->
            if (products.isNotEmpty()) {
                val viewModel = activity.viewModel
                // Loading is set before the coroutine starts, so observers see it at once. An
                // empty list skips loading but is still reported, with no items.
                viewModel.productsState.value = ResultState.Loading
                viewModel.viewModelScope.launch {
                    viewModel.loadProducts(products, isSuper)
                }
            }

            // Reports the order's products as an add-to-cart list event
            val viewModel = activity.viewModel
            // The order, customer and address ids each go through orZero before they are sent.
            val orderId = order.orderId.orZero()
            val customerId = viewModel.userPreferences.getCustomerInfo()?.id.orZero()
            val locationId = viewModel.userPreferences.getCustomerAddress()?.id.orZero()
            val propertyModel = CommonPropertyModel(
                "add_to_cart",
                "order detail page",
                "click add to cart on order detail page",
                "",
                locationId,
                "order detail page",
                customerId
            )
            val items = ArrayList<HashMap<String, Any?>>()
            // Each product becomes one map. For example, a price of "12.5" is parsed to 12.5. A
            // missing or unparsable price becomes 0.0, and a missing name becomes an empty string.
            products.map { item ->
                items.add(
                    hashMapOf<String, Any?>(
                        "item_id" to item.productId.toString(),
                        "item_name" to (item.productName ?: ""),
                        "price" to (item.price?.toFloatOrNull() ?: 0.0),
                        "quantity" to item.quantity,
                        "item_brand" to "",
                        "item_variant" to "",
                        "item_category" to "",
                        "item_category4" to (item.categoryId ?: "").toString(),
                        "item_category5" to item.originalPrice?.toFloatOrNull()
                    )
                )
            }
            // The maps are spread as varargs, one per product. The order id is sent as a string,
            // so a null id is sent as the string form of its orZero value.
            viewModel.analyticsTracker.track(
                propertyModel,
                "/order detail page - product list",
                orderId.toString(),
                *items.toTypedArray()
            )
        }
    }
}
