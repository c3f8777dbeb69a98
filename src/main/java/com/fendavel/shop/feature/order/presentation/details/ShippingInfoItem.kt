package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ordermodel.OrderDetailModel
import app.order.detail.renderNoteBanner

class ShippingInfoItem(
    private val order: OrderDetailModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A missing banner or banner text still renders the banner, with an empty string.
            renderNoteBanner(0, 1, p2, null, order.banner?.text ?: "")
        }
    }
}
