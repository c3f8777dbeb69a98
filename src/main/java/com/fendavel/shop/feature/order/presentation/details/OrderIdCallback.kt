/*
 * A click callback that sends the order's id, passed through orZero(), to onOrderIdClick.
 */
package com.fendavel.shop.feature.order.presentation.details

import util.orZero
import order.detail.OrderDetailDataUiModel

class OrderIdCallback(
    private val onOrderIdClick: (Int) -> Unit,
    private val order: OrderDetailDataUiModel
) : () -> Unit {

    override fun invoke() {
        onOrderIdClick(order.orderId.orZero())
    }
}
