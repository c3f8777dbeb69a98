/*
 * Opens ProductListActivity for a widget's see-all action, passing the current coin balance, the
 * title and the widget's items as intent extras.
 */
package com.fendavel.shop.feature.loyalty.view

import android.content.Intent
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem

class SeeAllProductReference(private val activity: LoyaltyActivity) :
    (String, List<WidgetEntriesItem?>) -> Unit {
    override fun invoke(title: String, productWidget: List<WidgetEntriesItem?>) {
        with(activity) {
            val intent =
                Intent(activity, ProductListActivity::class.java).apply {
                    // The balance can be null before the first emission, and the extra keys are
                    // plain strings that the receiving activity must match exactly.
                    putExtra("extra_customer_coin", loyaltyViewModel.pointsBalanceLive.value)
                    putExtra("extra_see_detail_title", title)
                    putExtra("extra_loyalty_list", productWidget.toTypedArray())
                }
            startActivity(intent)
        }

    }
}
