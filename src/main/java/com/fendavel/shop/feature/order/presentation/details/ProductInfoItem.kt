package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import orderdetailui.invoiceCopyCard
import order.detail.OrderDetailDataUiModel

class ProductInfoItem(
    changed: Int,
    private val order: OrderDetailDataUiModel,
    private val onTextClick: (String) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val invoiceNumber = order.orderInvoice
            val orderInfo = order.orderPayment
            // The click wrapper is rebuilt only when onTextClick changes, so invoiceCopyCard
            // receives the same object between recompositions.
            p2.startReplaceableGroup(1157296644)
            val changed = p2.changed(onTextClick)
            var onClick = p2.rememberedValue()
            if (changed || onClick == Composer.Empty) {
                onClick = ForwardStringAction(onTextClick)
                p2.updateRememberedValue(onClick)
            }
            p2.endReplaceableGroup()
            invoiceCopyCard(invoiceNumber, orderInfo, onClick as (String) -> Unit)
        }
    }
}
