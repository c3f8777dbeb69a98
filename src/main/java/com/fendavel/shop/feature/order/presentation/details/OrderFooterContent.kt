/*
 * Renders the order status sections for a lazy list item from an order that may be null. The order
 * is passed as is to orderStatusSections.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.order.ui2.orderStatusSections
import order.detail.OrderDetailDataUiModel

class OrderFooterContent(
    private val order: OrderDetailDataUiModel?,
    private val flags: Int
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        orderStatusSections(
            orderDetail = order
        )
    }

}
