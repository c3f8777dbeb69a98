package com.fendavel.shop.feature.order.presentation.tipping

import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel

/**
 * The tip of the order: none loaded yet, hidden while a tip is sent, the failure message, or the
 * order's tipping once the detail is reloaded.
 */
sealed class TippingInfoState {
    object NoInfoState : TippingInfoState()
    object HiddenState : TippingInfoState()
    data class MessageState(val message: String) : TippingInfoState()
    data class OrderTippingState(val orderTipping: OrderDetailNetworkModel.OrderTipping) : TippingInfoState()
}
