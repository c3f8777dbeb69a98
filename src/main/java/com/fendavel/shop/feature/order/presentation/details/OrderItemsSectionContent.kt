/*
 * Shows the order's tipping summary as a lazy list item. The order's tip total is the only input
 * passed to TippingSummary.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.order.ui2.TippingSummary
import order.detail.OrderDetailDataUiModel

class OrderItemsSectionContent(
    private val order: OrderDetailDataUiModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TippingSummary(
            totalTip = order.orderTipping
        )
    }

}
