/*
 * Wraps one refund entry in a no-argument handler. The handler calls onNoteChange with the order
 * id parsed by ValueUtils.toIntOrNull, the refund id, and the invoice, or empty text when the
 * invoice is null.
 */
package com.fendavel.shop.feature.order.presentation.details

import order.detail.OrderDetailDataUiModel
import app.refund2.RefundDataUiModel
import util.ValueUtils

class OrderNoteAction(
    private val onNoteChange: (Int?, Int?, String) -> Unit,

    private val order: OrderDetailDataUiModel,
    private val refundItem: RefundDataUiModel,
) : () -> Unit {
    override fun invoke() {
        onNoteChange(
            ValueUtils.toIntOrNull(order.orderId),
            refundItem.refundId,
            order.orderInvoice ?: ""
        )
    }
}
