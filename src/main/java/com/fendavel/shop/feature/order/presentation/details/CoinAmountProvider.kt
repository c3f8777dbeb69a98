package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import t1.c_2

class CoinAmountProvider(
    private val onCoinsChanged: (Int) -> Unit,
    private val orderInfo: OrderDetailDataUiModel,
) : () -> Unit {
    /**
     * Reads the value afresh for this order on every invocation and forwards it to onCoinsChanged.
     */
    override fun invoke() = onCoinsChanged(c_2.d0(orderInfo.orderId))
}
