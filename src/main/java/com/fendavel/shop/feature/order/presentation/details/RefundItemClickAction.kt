/*
 * Binds one refund item to a no-argument click handler that passes the item's returnGoodsOrderId
 * to onItemClick.
 */
package com.fendavel.shop.feature.order.presentation.details

import app.refund2.RefundDataUiModel

class RefundItemClickAction(
    private val onItemClick: (Int) -> Unit,
    private val refundItem: RefundDataUiModel,
) : () -> Unit {
    override fun invoke() {
        onItemClick(refundItem.returnGoodsOrderId)
    }
}
