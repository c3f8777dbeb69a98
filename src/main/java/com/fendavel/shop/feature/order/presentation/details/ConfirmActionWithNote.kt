/*
 * A zero-argument callback that, when invoked, sends onConfirm the order id (passed through
 * orZero()), the refund point's refundId and a note.
 */
package com.fendavel.shop.feature.order.presentation.details

import util.orZero
import order.detail.OrderDetailDataUiModel
import app.refund2.RefundDataUiModel

class ConfirmActionWithNote(
    private val onConfirm: (
        orderId: Int,
        refundId: Int,
        note: String
    ) -> Unit,
    private val order: OrderDetailDataUiModel,
    private val refundPoint: RefundDataUiModel
) : () -> Unit {

    override fun invoke() {
        val orderId = order.orderId.orZero()
        val refundId = refundPoint.refundId
        // The note is the order's invoice, not text the user typed. A null invoice becomes an
        // empty string.
        val partialCancelledDeliveryNote = order.orderInvoice.orEmpty()
        onConfirm(orderId, refundId, partialCancelledDeliveryNote)
    }
}
