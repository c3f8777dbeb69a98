package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ordercomponents.OrderStepper
import ordermodel.OrderDetailModel

class OrderHeaderItem(
    private val order: OrderDetailModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Only order.tipping reaches the stepper, so other order fields do not change what it
            // shows.
            OrderStepper(order.tipping, null, p2, 0, 2)
        }
    }
}
