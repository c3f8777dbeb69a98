/*
 * Models a created order as flat values: status texts and image references, invoice, note, price
 * strings, point and coin counts, plus nested address, payment, voucher, line-item and
 * status-history models. Every parameter has a default, so a no-argument instance holds empty
 * strings, zeros, empty lists, and nested models built from their own no-argument constructors.
 * Callers get a few fields through getters and copy with changes to build variants.
 */
package com.fendavel.shop.data.orderdata.model

data class CreateOrderResponseDataModel(
    private val orderId: Int = 0,
    private val orderStatus: String = "",
    private val orderStatusImagePlaceholder: String = "",
    private val orderStatusImage: String = "",
    private val orderStatusLateImage: String = "",
    private val orderStatusLateImagePlaceholder: String = "",
    private val orderStatusAnimationText: String = "",
    private val orderStatusLateAnimationText: String = "",
    private val orderStatusWaitingText: String = "",
    private val orderCustomerAddress: OrderCustomerAddressModel = OrderCustomerAddressModel(),
    private val orderInvoice: String = "",
    private val orderPayment: OrderPaymentModel = OrderPaymentModel(),
    private val orderLineItems: List<OrderLineItemsItemDataModel> = emptyList(),
    private val orderNote: String = "",
    private val orderReasonCancel: String = "",
    private val orderVoucher: OrderVoucherModel = OrderVoucherModel(),
    private val orderTotalPriceItem: String = "",
    private val orderTotalShipping: String = "",
    private val orderOriginalShipping: String = "",
    private val orderTotalDiscount: String = "",
    private val orderTotalPrice: String = "",
    private val orderPointUsed: Int = 0,
    private val orderRefundPointUsed: Int = 0,
    private val orderRefundPointUsedFmt: String = "",
    private val orderHistoryStatus: List<OrderHistoryStatusModel> = emptyList(),
    private val financialStatus: String = "",
    private val orderTotalCoin: Int = 0,
    private val orderTotalCoinFmt: String = "",
    private val orderEarnedCoin: Int = 0,
    private val orderEarnedCoinFmt: String = ""
) {
    // Only these six fields have getters; the rest surface only through equals, hashCode,
    // toString and copy.
    fun getOrderId() = orderId
    fun getOrderTotalShipping() = orderTotalShipping
    fun getOrderPayment() = orderPayment
    fun getOrderStatus() = orderStatus
    // orderTotalCoin returns the Int count, while its string twin orderTotalCoinFmt has no getter,
    // unlike orderTotalShipping and orderTotalPrice, which are stored only as strings.
    fun getOrderTotalCoin() = orderTotalCoin
    fun getOrderTotalPrice() = orderTotalPrice
}
