package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import order.detail.OrderDetailDataUiModel
import app.order.detail.renderNoteBanner

class ShippingInfoItem(
    private val order: OrderDetailDataUiModel
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A missing address or shipping instruction still renders the banner, with an empty string.
            renderNoteBanner(content = order.orderCustomerAddress?.orderCustomerAddressShippingInstruction ?: "")
        }
    }
}
