/*
 * Handles a tap on a loyalty product card. It first sends a "select_item" event through a
 * SelectItemTracker, with eligibility and location buckets and a single item map. Then, if the
 * view model allows it, it navigates to the product detail screen through a LoyaltyIntentLauncher.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.LoyaltyIntentLauncher
import loyalty.actions.SelectItemTracker
import analytics.CommonPropertyModel
import widget.type.WidgetType
import ui.model.ProductUiModel
import app.navigation.FeatureScreen
import app.loyalty5.LoyaltyViewModel

internal class LoyaltyOpenProductDetail(
    private val loyaltyActivity: LoyaltyActivity
) : Function5<ProductUiModel, WidgetType, String, Int, Int, Unit> {
    override fun invoke(product: ProductUiModel, widgetType:WidgetType, extra3: String, extra4: Int, extra5: Int) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = SelectItemTracker(loyaltyActivity)
        // Eligibility needs extra4 strictly above the product's coin, so 100 against a coin of 100
        // is ineligible.
        val quota = if (extra4 > product.coin) {
            "eligible"
        } else {
            "ineligible"
        }
        // Location 321 is checked before id 0, so it takes precedence.
        val locationId = if (product.productLocationId == 321) {
            "virtual hub"
        } else {
            if (product.id == 0) {
                "personalization"
            } else {
                "regular"
            }
        }
        // The action is "click product cart - <widget label> - <location> - <eligibility>", using
        // the label for the caller's widget type.
        val str = "click product cart - ${loyaltyActivity.loyaltyViewModel.widgetLabel(widgetType)} - $locationId - $quota"
        val props = CommonPropertyModel(
            event = "select_item", eventCategory = "loyalty page", eventAction = str,
            eventLabel = extra3, addressId = vm.addressId, screenName = "loyalty page",
            userId = vm.customerId
        )
        val str2 =
            "/loyalty page - product list - ${loyaltyActivity.loyaltyViewModel.widgetLabel(widgetType)} - $locationId"
        val arrayList = ArrayList<HashMap<String, Any>>()
        // item_list_id is one-based, so an extra5 of 0 is sent as "1".
        val map = hashMapOf<String, Any>(
            "item_id" to product.productId.toString(), "item_name" to product.name,
            "item_brand" to "", "item_category" to "", "item_variant" to "", "price" to "",
            "item_list_id" to (extra5 + 1).toString()
        )
        arrayList.add(map)
        // Tracking happens on every tap, even when navigation is skipped below.
        action.invoke(props, str2, arrayList)
        // The tap opens the detail screen only when loyaltyToPdpAllowed is true.
        if (loyaltyActivity.loyaltyViewModel.loyaltyToPdpAllowed) {
            val action = LoyaltyIntentLauncher(loyaltyActivity, product)
            loyaltyActivity.coreLazy.value.navigate(FeatureScreen::class, action)
        }
    }
}
