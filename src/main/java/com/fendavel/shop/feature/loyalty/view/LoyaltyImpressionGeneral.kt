/*
 * Records a product-card impression on the loyalty page for a product shown in any widget. It
 * sorts the product into an eligibility bucket and a location bucket, and builds event properties
 * with the view model's address and customer ids. It then hands these, with a list path and the
 * view model's analytics items, to a ProductImpressionTracker.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.ProductImpressionTracker
import analytics.CommonPropertyModel
import widget.type.WidgetType
import ui.model.ProductUiModel
import app.loyalty5.LoyaltyViewModel

internal class LoyaltyImpressionGeneral(
    private val loyaltyActivity: LoyaltyActivity
) : Function4<Int, ProductUiModel, WidgetType, String, Unit> {
    override fun invoke(int: Int, product: ProductUiModel, widgetType: WidgetType, label: String) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = ProductImpressionTracker(loyaltyActivity)
        val stateTabName = loyaltyActivity.loyaltyViewModel.widgetLabel(widgetType)
        // Only the exact status "REDEEMABLE" counts as eligible, and every other value falls to
        // ineligible.
        val quota = if (product.status == "REDEEMABLE") {
            "eligible"
        } else {
            "ineligible"
        }
        // The location check comes first, so a product with location 321 and id 0 is tagged
        // "virtual hub", not "personalization".
        val locationId = if (product.productLocationId == 321) {
            "virtual hub"
        } else {
            if (product.id == 0) {
                "personalization"
            } else {
                "regular"
            }
        }
        // With a tab label "Promo", a regular product and eligible status, this becomes "view
        // product card - Promo - regular - eligible".
        val listMode = "view product card - $stateTabName - $locationId - $quota"
        val props = CommonPropertyModel(
            event = "view_item_list", eventCategory = "loyalty page", eventAction = listMode,
            eventLabel = label, addressId = vm.addressId,
            screenName = "loyalty page", userId = vm.customerId
        )
        val listPath = "/loyalty page - product list - $stateTabName - $locationId"
        // The caller's int is forwarded unchanged to toAnalyticsItems together with a one-product
        // list.
        action.invoke(
            props,
            listPath,
            loyaltyActivity.loyaltyViewModel.toAnalyticsItems(int, listOf(product))
        )
    }
}
