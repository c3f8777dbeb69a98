/*
 * Records the same kind of product-card impression as LoyaltyImpressionGeneral, but for the
 * special widget only. The event label comes from the page title, and the event is sent through a
 * ProductViewTracker. Eligibility and location are derived from the product in the same order.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.ProductViewTracker
import analytics.CommonPropertyModel
import widget.type.WidgetType
import ui.model.ProductUiModel
import app.loyalty5.LoyaltyViewModel

internal class LoyaltyImpressionSpecial(
    private val loyaltyActivity: LoyaltyActivity
) : Function2<Int, ProductUiModel, Unit> {
    override fun invoke(int: Int, product: ProductUiModel) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = ProductViewTracker(loyaltyActivity)
        // The tab label is always the one for WIDGET_SPECIAL, whatever widget the caller shows.
        val stateTabName = loyaltyActivity.loyaltyViewModel.widgetLabel(WidgetType.WIDGET_SPECIAL)
        val quota = if (product.status == "REDEEMABLE") {
            "eligible"
        } else {
            "ineligible"
        }
        // Location 321 wins over the id check, and id 0 only matters for products outside that
        // location.
        val locationId = if (product.productLocationId == 321) {
            "virtual hub"
        } else {
            if (product.id == 0) {
                "personalization"
            } else {
                "regular"
            }
        }
        val listMode = "view product card - $stateTabName - $locationId - $quota"
        // A null page title is sent as an empty label.
        val props = CommonPropertyModel(
            event = "view_item_list", eventCategory = "loyalty page", eventAction = listMode,
            eventLabel = vm.pageTitleState.value ?: "", addressId = vm.addressId,
            screenName = "loyalty page", userId = vm.customerId
        )
        // The list path carries tab and location but no eligibility segment.
        val listPath = "/loyalty page - product list - $stateTabName - $locationId"
        val arrayList = listOf<ProductUiModel>(product)
        val empCache = loyaltyActivity.loyaltyViewModel.toAnalyticsItems(int, arrayList)
        action.invoke(props, listPath, empCache)
    }
}
