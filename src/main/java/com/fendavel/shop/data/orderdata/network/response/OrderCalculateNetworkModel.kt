/*
 * Carries an order's calculated costs, savings, voucher result, points and coins; numbers default
 * to zero and texts to empty strings.
 */
package com.fendavel.shop.data.orderdata.network.response

data class OrderCalculateNetworkModel(
    val saving: Double = 0.0,
    val voucherError: String = "",
    val shippingCost: Double = 0.0,
    val totalRefundPointUsed: Double = 0.0,
    val discountShippingCost: Double = 0.0,
    val textDiscountShipping: String = "",
    val totalPointUsed: Int = 0,
    val voucherDiscount: Double = 0.0,
    val totalPayment: Double = 0.0,
    val textSaving: String = "",
    val totalShippingCost: Double = 0.0,
    val totalCoinsEarned: Int = 0
)
