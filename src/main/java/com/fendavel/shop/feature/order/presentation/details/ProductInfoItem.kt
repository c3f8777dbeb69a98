package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.order.detail.OrderInfoSection
import order.detail.OrderDetailDataUiModel
import extensions.toIntOrZero

class ProductInfoItem(
    changed: Int,
    private val order: OrderDetailDataUiModel,
    private val onTextClick: (String) -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val invoiceNumber = order.orderInvoice
            val orderInfo = order.orderInfo
            // Only the order id goes through toIntOrZero; invoiceNumber and orderInfo pass through
            // as they are.
            val orderId = toIntOrZero(order.orderId)
            // The click wrapper is rebuilt only when onTextClick changes, so OrderInfoSection
            // receives the same object between recompositions.
            p2.startReplaceableGroup(1157296644)
            val changed = p2.changed(onTextClick)
            var onClick = p2.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                onClick = ForwardStringAction(onTextClick)
                p2.updateRememberedValue(onClick)
            }
            p2.endReplaceableGroup()
            OrderInfoSection(invoiceNumber, orderInfo, onClick as (String) -> Unit, null, orderId, p2, 0, 8)
        }
    }
}
