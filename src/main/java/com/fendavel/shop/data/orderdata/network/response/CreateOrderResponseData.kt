/*
 * Models the data returned for a created order: status texts and images, customer address,
 * payment, line items, voucher, price totals held as strings, and point and coin counts. Most
 * fields are nullable with defaults, so omitted values become null, empty strings or empty lists,
 * while orderId defaults to 0 and orderStatus to an empty string.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Point and coin defaults chain in declaration order: orderRefundPointUsed copies orderPointUsed,
 * orderTotalCoin copies that, and orderEarnedCoin copies orderTotalCoin; passing only
 * orderPointUsed = 50 makes all four 50, while passing none makes all 0.
 */
data class CreateOrderResponseData(
    val orderId: Int = 0,
    val orderStatus: String = "",
    val orderStatusImagePlaceholder: String? = null,
    val orderStatusImage: String? = null,
    val orderStatusLateImage: String? = null,
    val orderStatusLateImagePlaceholder: String? = null,
    val orderStatusAnimationText: String? = null,
    val orderStatusLateAnimationText: String? = null,
    val orderStatusWaitingText: String? = null,
    val orderCustomerAddress: OrderCustomerAddress = OrderCustomerAddress(),
    val orderInvoice: String? = null,
    val orderPayment: OrderPayment? = OrderPayment(),
    val orderLineItems: List<OrderLineItemsItemNetworkModel>? = listOf(),
    val orderNote: String? = "",
    val orderReasonCancel: String? = null,
    val orderVoucher: OrderVoucher? = null,
    val orderTotalPriceItem: String? = "",
    val orderTotalShipping: String? = "",
    val orderOriginalShipping: String? = "",
    val orderTotalDiscount: String? = "",
    val orderTotalPrice: String? = "",
    val orderPointUsed: Int? = 0,
    val orderRefundPointUsed: Int? = orderPointUsed,
    val orderRefundPointUsedFmt: String? = null,
    val orderHistoryStatus : List<OrderHistoryStatus>? = listOf(),
    val financialStatus: String? = null,
    val orderTotalCoin: Int? = orderRefundPointUsed,
    val orderTotalCoinFmt: String? = null,
    val orderEarnedCoin : Int? = orderTotalCoin,
    val orderEarnedCoinFmt: String? = null
)
