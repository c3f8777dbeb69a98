/*
 * Wraps a callback so that invoking it passes the order's id, run through orZero, to
 * onCoinsChanged.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import util.orZero

class CoinAmountProvider(
    private val onCoinsChanged: (Int) -> Unit,
    private val orderInfo: OrderDetailDataUiModel,
) : () -> Unit {
    override fun invoke() = onCoinsChanged(orderInfo.orderId.orZero())
}
