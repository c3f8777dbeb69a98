/*
 * Zero-argument click callback that sends the bound item's orderId, passed through orZero, to
 * onClick.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import util.orZero

class ItemClickAction(
    private val onClick: (Int) -> Unit,
    private val item: OrderDetailDataUiModel
) : Function0<Unit> {
    override fun invoke() { onClick(item.orderId.orZero()) }
}
