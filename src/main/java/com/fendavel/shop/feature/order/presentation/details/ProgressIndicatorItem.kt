/*
 * Shows an order's refund details by passing its orderDriver to refundDetails.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.Composable
import order.detail.OrderDetailDataUiModel
import components.refundDetails

@Composable
fun ProgressIndicatorItem(item: OrderDetailDataUiModel) {
    refundDetails(orderDriver = item.orderDriver)
}
