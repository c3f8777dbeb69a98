/*
 * Rebuilds the product list from the activity's current intent. It uses the same extras, defaults
 * and filtering as ProductListActivity.onCreate, then passes the title and entries to the view
 * model.
 */
package com.fendavel.shop.feature.loyalty.view

import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem

class ProductListRefreshFunction(private val receiver: ProductListActivity) : () -> Unit {
    override fun invoke() {
        val widgetList: List<WidgetEntriesItem> = receiver.getIntent().getParcelableArrayExtra(
            "extra_loyalty_list"
        )?.mapNotNull { it as? WidgetEntriesItem } ?: emptyList()

        val seeDetailTitle = receiver.getIntent().getStringExtra("extra_see_detail_title") ?: ""

        receiver.productViewModel.setProductList(seeDetailTitle, widgetList)
    }
}
