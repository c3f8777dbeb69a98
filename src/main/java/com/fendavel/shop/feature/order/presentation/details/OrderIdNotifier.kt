/*
 * A callback that reports the refund point's returnGoodsOrderId, not the id of an order model, to
 * onOrderIdChanged.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.refund2.RefundDataUiModel

class OrderIdNotifier(
    private val onOrderIdChanged: (orderId: Int) -> Unit,
    private val refundPoint: RefundDataUiModel
) : () -> Unit {

    override fun invoke() {
        val id = refundPoint.returnGoodsOrderId
        onOrderIdChanged(id)
    }
}
