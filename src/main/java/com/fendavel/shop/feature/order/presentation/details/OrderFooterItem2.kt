package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ordercomponents.OrderFooter
import ordermodel.OrderDetailModel

class OrderFooterItem2(
    private val order: OrderDetailModel,
    private val changed: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // changed is shifted into the bit slot: 48 gives (48 shr 3) and 0xe = 6, and 49 also
            // gives 6.
            OrderFooter(order, null, p2, changed shr 3 and 0xe, 2)
        }
    }
}
