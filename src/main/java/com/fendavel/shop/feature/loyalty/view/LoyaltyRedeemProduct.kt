/*
 * Records a tap on a product card's add-to-cart button on the loyalty page. It builds a
 * "click_button" event with the widget label and location bucket, adds one item map carrying the
 * requested quantity, and passes the total coin cost as a string to an AddCoinsToCartTracker.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.AddCoinsToCartTracker
import analytics.CommonPropertyModel
import widget.type.WidgetType
import ui.model.ProductUiModel
import app.loyalty5.LoyaltyViewModel

internal class LoyaltyRedeemProduct(
    private val loyaltyActivity: LoyaltyActivity
) : Function4<ProductUiModel, WidgetType, String, Int, Unit> {

    override fun invoke(product: ProductUiModel, widgetType:WidgetType, extra3: String, quantity:Int) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = AddCoinsToCartTracker(loyaltyActivity)
        // Location 321 takes precedence over id 0 when choosing the bucket.
        val locationId = if (product.productLocationId == 321) {
            "virtual hub"
        } else {
            if (product.id == 0) {
                "personalization"
            } else {
                "regular"
            }
        }
        // Unlike the impression events, this action has no eligibility segment.
        val str = "click add to cart on product card - ${loyaltyActivity.loyaltyViewModel.widgetLabel(widgetType)} - $locationId"
        val props = CommonPropertyModel(
            event = "click_button", eventCategory = "loyalty page", eventAction = str,
            eventLabel = extra3, addressId = vm.addressId, screenName = "loyalty page",
            userId = vm.customerId
        )
        val arrayList = ArrayList<HashMap<String, Any>>()
        // quantity is stored as an Int, while the other descriptive keys are empty strings.
        val map = hashMapOf<String, Any>(
            "item_id" to product.productId.toString(), "item_name" to product.name,
            "item_brand" to "", "item_category" to "", "item_variant" to "",
            "quantity" to quantity, "price" to ""
        )
        arrayList.add(map)
        // Total cost is the coin price times quantity, so 150 coins times 2 is sent as "300".
        val value = product.coin * quantity
        action.invoke(props, value.toString(), arrayList)
    }
}
