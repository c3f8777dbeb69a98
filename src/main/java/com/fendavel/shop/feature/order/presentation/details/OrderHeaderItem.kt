/*
 * A lazy list item that renders the order stepper from the order's tipping value.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ordercomponents.OrderStepper
import order.detail.OrderDetailDataUiModel

class OrderHeaderItem(
    private val order: OrderDetailDataUiModel
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // The stepper gets only orderTipping, so other order fields do not affect it.
            OrderStepper(order.orderTipping)
        }
    }
}
