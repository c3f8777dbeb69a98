/*
 * Shows an OrderItemButton whose click reports the order id through an OrderIdCallback.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ordercomponents.OrderItemButton
import order.detail.OrderDetailDataUiModel

@Composable
fun LazyItemScope.OrderIdItemContent(
    order: OrderDetailDataUiModel,
    onOrderIdClick: (Int) -> Unit
) {
    // The key covers both inputs, so the button keeps the same callback object until the lambda or
    // the order changes.
    val onClick = remember(onOrderIdClick, order) {
        OrderIdCallback(
            onOrderIdClick = onOrderIdClick,
            order = order
        )
    }
    OrderItemButton(onClick)
}
