package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import app.refund2.RefundDataUiModel

/** Passes the order id, refund id and invoice (empty when missing) to the callback. */
class OrderTotalsAction(
    private val onTotalsReady: (Int?, Int?, String) -> Unit,
    private val order: OrderDetailDataUiModel,
    private val summary: RefundDataUiModel
) : () -> Unit {
    override fun invoke() {
        // The order id and refund id may be null, but the callback takes a non-null invoice
        // string, hence orEmpty.
        onTotalsReady(
            order.orderId,
            summary.refundId,
            order.orderInvoice.orEmpty()
        )
    }
}
