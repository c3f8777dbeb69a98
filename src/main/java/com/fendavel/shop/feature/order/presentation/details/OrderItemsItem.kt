/*
 * A lazy list item that chooses one of three layouts from flags captured at construction. A new
 * order with history items shows the payment QR and the referral card; a loaded, non-empty order
 * shows the details header and the referral card; otherwise it shows nothing.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.fendavel.shop.data.orderdata.model.OrderStatus
import order.detail.OrderDetailDataUiModel

class OrderItemsItem(
    private val hasItems: Boolean,
    private val items: List<OrderDetailDataUiModel.OrderHistoryStatusItem>?,
    private val order: OrderDetailDataUiModel,
    private val imageCount: Int,
    private val imageUrl: String,
    private val isLoading: Boolean,
    private val isEmpty: Boolean,
    private val remarkState: MutableState<String>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skip when the inputs are unchanged since the last composition
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else if (hasItems && items.orEmpty().isNotEmpty() && order.orderStatus == OrderStatus.NEW_ORDER.status) {
            p2.startReplaceableGroup(2119772320)
            PaymentSuccessQr(order)
            // The referral card reads remarkState during composition, so a change to the remark
            // recomposes this item.
            ReferralCard(remarkState.value, imageUrl)
            p2.endReplaceableGroup()
        } else if (!isLoading && !isEmpty) {
            p2.startReplaceableGroup(2119772740)
            OrderDetailsHeader(order)
            ReferralCard(remarkState.value, imageUrl)
            p2.endReplaceableGroup()
        } else {
            // The loading or empty case opens an empty group and draws nothing.
            p2.startReplaceableGroup(2119772679)
            p2.endReplaceableGroup()
        }
    }
}
