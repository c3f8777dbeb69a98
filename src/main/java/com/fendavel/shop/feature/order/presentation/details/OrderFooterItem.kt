/*
 * Renders the footer of an order detail list item by passing the order's note to
 * RefundScreens.shippingAddress inside a LazyItemScope.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.order.ui2.RefundScreens
import order.detail.OrderDetailDataUiModel

class OrderFooterItem(private val order: OrderDetailDataUiModel){
    @Composable
    fun LazyItemScope.Content() {
        RefundScreens.shippingAddress(order.orderNote)
    }
}
