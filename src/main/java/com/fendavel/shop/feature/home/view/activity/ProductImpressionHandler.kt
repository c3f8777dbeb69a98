/*
 * Logs a product-card view event for the recommendation page at most once for each list index. The
 * shared selectedIds set remembers which indices have already been reported. The set is changed in
 * place, so adding an index does not itself trigger a state change. The screen name comes from the
 * intent's "title" extra, lower-cased.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.runtime.MutableState
import app.customer.address.DynamicChannelProductUiModel
import java.util.Locale
import app.home.viewmodel.DynamicChannelViewModel
import mapper.toProductDataUiModel

internal class ProductImpressionHandler(
    private val activity: DynamicChannelActivity,
    private val selectedIds: MutableState<MutableSet<Int>>
) : Function2<Int, DynamicChannelProductUiModel, Unit> {
    override fun invoke(index: Int, product: DynamicChannelProductUiModel) {
        // The check uses the position, not the product. For example, if index 3 is reported and
        // then scrolled back into view, nothing more is sent, even when a different product now
        // sits at index 3.
        if (!selectedIds.value.contains(index)) {
            val screenName = activity.intent.extras?.getString("title") ?: ""
            val screenNameLower = screenName.lowercase(Locale.getDefault())
            val item = DynamicChannelViewModel.buildItemAnalyticsParams(
                index = index,
                hasModifier = false,
                productData = product.toProductDataUiModel()
            )
            activity.cartViewModel.viewProductCards(
                arrayOf<Pair<String, Any>>(Pair("item_list", "/recommendation page - product list - recommendation ${screenNameLower}")),
                "recommendation page",
                screenNameLower,
                null,
                arrayOf(item)
            )
            // The index is recorded only after the event call returns. If viewProductCards throws,
            // the index stays unreported and is tried again on the next impression.
            selectedIds.value.add(index)
        }
    }
}
