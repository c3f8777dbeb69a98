/*
 * A lazy list item that draws the order footer for the order captured when the item was created.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ordercomponents.OrderFooter
import order.detail.OrderDetailDataUiModel

/**
 * The order is fixed at construction, so new order data needs a new instance.
 */
class OrderFooterItem2(
    private val order: OrderDetailDataUiModel,
    private val changed: Int
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            OrderFooter(order)
        }
    }
}
