/*
 * Describes one refund on an order: its status, method, refunded products and totals, each total
 * given as a number and as a formatted string.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only refund_loyalty_products uses a JSON key unlike its property name; every field is nullable.
 */
data class Refund(
    @SerializedName("createdAt") val createdAt: String? = null,
    val message: String? = null,
    val refundId: Int? = null,
    val refundMethod: String? = null,
    val refundProducts: List<RefundProduct>? = null,
    @SerializedName("refund_loyalty_products") val refundProductsLoyalty: List<RefundProduct>? = null,
    val returnGoodsOrderId: Int? = null,
    val shippingAmount: Double? = null,
    val status: String? = null,
    val statusFmt: String? = null,
    val totalRefund: Int? = null,
    val totalRefundFmt: String? = null,
    val totalRefundLoyalty: Int? = null,
    val totalRefundLoyaltyFmt: String? = null,
    val platformAmount: Int? = null
)
