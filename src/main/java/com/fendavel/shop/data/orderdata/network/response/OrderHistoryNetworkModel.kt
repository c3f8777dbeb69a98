/*
 * Carries one order-history entry with its status, dates, totals, invoice and line items, each
 * nullable and defaulting to null.
 */
package com.fendavel.shop.data.orderdata.network.response

/**
 * Properties typed Any? carry no declared type, so callers must check the runtime type before use.
 */
data class OrderHistoryNetworkModel(
    val orderIdSpecial: Any? = null,
    val orderStatus: String? = null,
    val orderDate: String? = null,
    val orderTotalCoin: Any? = null,
    val orderPaymentExpDate: Long? = null,
    val orderInvoice: String? = null,
    val orderLineItems: List<OrderLineItemsItemNetworkModel>? = null,
    val orderEarnedCoin: Any? = null,
    val orderLineItemsSpecial: Any? = null,
    val orderTotalPrice: String? = null,
    val orderId: Int? = null,
    val orderIsSpecial: Any? = null
)
