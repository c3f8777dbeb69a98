/*
 * Chooses the status block at the top of an order. A brand-new order with products gets a payment
 * QR. Other orders get a details header unless hidden. Either way, a referral card follows that
 * shows the current status text state.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.fendavel.shop.data.orderdata.model.OrderStatus
import order.detail.OrderDetailDataUiModel

class OrderStatusBody(
    private val showProducts: Boolean,
    private val products: List<OrderDetailDataUiModel.OrderHistoryStatusItem>?,
    private val order: OrderDetailDataUiModel,
    private val flags: Int,
    private val title: String,
    private val isStatusHidden: Boolean,
    private val isActionHidden: Boolean,
    private val statusText: State<String>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // Example: showProducts true, two products and status NEW_ORDER gives the QR branch. A
        // null or empty product list, or any other status, falls through to the header check.
        val shouldShowQr = showProducts &&
                !products.isNullOrEmpty() &&
                order.orderStatus == OrderStatus.NEW_ORDER.status

        if (shouldShowQr) {
            PaymentSuccessQr(order)
            ReferralCard(statusText.value, title)
        }
        else if (!isStatusHidden && !isActionHidden) {
            OrderDetailsHeader(order)
            ReferralCard(statusText.value, title)
        }
    }

}
