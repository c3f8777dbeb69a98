/*
 * Renders the payment detail section from the order's totals, payment and platform fee. The
 * section's platform fee tap is wired to a handler that opens the fee sheet.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.PaymentDetailSection
import util.orZero
import order.detail.OrderDetailDataUiModel

class OrderStatusSectionContent(
    private val order: OrderDetailDataUiModel,
    private val onClick: (BottomSheetState) -> Unit
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // remember, keyed on onClick and order, keeps the same handler across recompositions. A
        // new handler is built only when one of these keys changes.
        val onClickAccess = remember(onClick, order) {
            OrderActionClickHandler(
                onClick = onClick,
                order = order
            )
        }

        // The item count is the size of the order's line item list. A null list counts as 0 items.
        PaymentDetailSection(
            order.orderTotalPriceItem,
            order.orderTotalPrice,
            order.orderPayment?.paymentMethod,
            order.orderPayment,
            order.platformFee,
            order.orderLineItems?.size.orZero(),
            onPlatformFeeClick = onClickAccess
        )
    }

}
