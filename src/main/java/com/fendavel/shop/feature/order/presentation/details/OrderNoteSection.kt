/*
 * Shows the order's note in a lazy list item by passing the order's note field unchanged to
 * OrderNoteText. The order is fixed at construction.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.order.presentation.details.OrderNoteText
import order.detail.OrderDetailDataUiModel

class OrderNoteSection(
    private val order: OrderDetailDataUiModel
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        OrderNoteText(
            note = order.orderNote
        )
    }
}
