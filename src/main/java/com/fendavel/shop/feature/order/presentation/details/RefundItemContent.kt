/*
 * Shows the order's line items in a RatingBar and sends each selection, together with the item's
 * product quantity, to onSelect.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import order.detail.OrderDetailDataUiModel
import components.RatingBar

@Composable
fun RefundItemContent(
    item: OrderDetailDataUiModel,
    onSelect: (Int, Int) -> Unit
) {
    val onRatingSelect = remember(onSelect, item) { RefundItemSelectHandler(onSelect, item) }
    RatingBar(
        itemList = item.orderLineItems,
        onSelect = onRatingSelect
    )
}
