/*
 * Records an impression for a single voucher card on the loyalty page and sends it through a
 * ProductClickTracker. The event action uses the voucher widget's tab label and eligibility. The
 * label is the lowercased voucher widget title, and one item map describes the voucher.
 */
package com.fendavel.shop.feature.loyalty.view

import loyalty.actions.ProductClickTracker
import analytics.CommonPropertyModel
import widget.type.WidgetType
import ui.model.VoucherUiModel
import app.loyalty5.LoyaltyViewModel

internal class LoyaltyImpressionVoucher(
    private val loyaltyActivity: LoyaltyActivity
) : Function1<VoucherUiModel, Unit> {
    override fun invoke(voucher: VoucherUiModel) {
        val vm = loyaltyActivity.loyaltyViewModel
        val action = ProductClickTracker(loyaltyActivity)
        val stateTabName = loyaltyActivity.loyaltyViewModel.widgetLabel(WidgetType.WIDGET_VOUCHER)
        // Eligibility here comes from eligibleRedeemed, not from a status string.
        val itemCategory = if (voucher.eligibleRedeemed) {
            "eligible"
        } else {
            "ineligible"
        }
        // Vouchers have no location bucket, so the action and path carry an empty segment, for
        // example "view product card - Voucher -  - eligible".
        val itemCategory2 = ""
        val str2 = "view product card - $stateTabName - $itemCategory2 - $itemCategory"
        val voucherWidgetTitle = vm.voucherWidgetTitleLive.getValue()
        // A null title becomes an empty label, and any other title is lowercased.
        val name = (voucherWidgetTitle ?: "").lowercase()
        val props = CommonPropertyModel(
            event = "view_item_list", eventCategory = "loyalty page", eventAction = str2,
            eventLabel = name, addressId = vm.addressId, screenName = "loyalty page",
            userId = vm.customerId
        )
        val str3 = "/loyalty page - product list - $stateTabName - $itemCategory2"
        val arrayList = ArrayList<HashMap<String, Any>>()
        val listOf = listOf<VoucherUiModel>(voucher) as Iterable<*>
        // The list only ever holds this one voucher, so item_list_id is always "0".
        var index = 0
        for (item in listOf) {
            // Only item_id and the fixed item_name carry data, quantity is the Int 1, and the
            // other keys are empty strings.
            val map = hashMapOf<String, Any>(
                "item_id" to (item as VoucherUiModel).id.toString(),
                "item_name" to "/loyalty - voucher list", "price" to "",
                "item_brand" to "", "item_category" to "", "item_variant" to "",
                "item_list_id" to (index++).toString(), "quantity" to 1,
                "item_category5" to "",
                "item_category3" to "", "item_category4" to ""
            )
            arrayList.add(map)
        }
        action.invoke(props, str3, arrayList.toTypedArray())
    }
}
