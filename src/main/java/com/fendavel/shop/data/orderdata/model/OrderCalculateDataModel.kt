/*
 * Holds order totals, voucher details and point and coin counts; every field has a default, so an
 * empty constructor gives zero amounts and empty strings.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderCalculateDataModel(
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
    val totalCoinsEarned: Int = 0,
    val voucherCode: String = "",
    val voucherTitle: String = "",
    val voucherType: String = "",
)
