/*
 * A lazy list item that renders the customer address section when the order has an address, and
 * passes the expanded flag through as showAvm.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.order.ui2.OrderAddressSection.renderOrderAddress
import order.detail.OrderDetailDataUiModel

class OptionalSectionItem(
    private val order: OrderDetailDataUiModel,
    private val expanded: Boolean
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A null address renders nothing, so the item takes up no content.
            order.orderCustomerAddress?.let { renderOrderAddress(it, showAvm = expanded) }
        }
    }
}
