/*
 * Holds every loyalty field for one voucher as an immutable value. Each property has a default, so
 * an instance can be built with no arguments.
 */
package com.fendavel.shop.data.loyalty.model

/**
 * Money and percentage values are strings, while coin cost, quota and id are integers.
 */
data class VoucherDataModel(
    val coinAmount: Int = 0,
    val eligibleRedeemed: Boolean = false,
    val imageUrl: String = "",
    val isUnlimitedRedemption: Boolean = false,
    val maxAmount: String = "",
    val minimumPurchase: String = "",
    val promoPeriod: String = "",
    val quota: Int = 0,
    val voucherCode: String = "",
    val voucherDetail: String = "",
    val voucherDiscountPercentage: String = "",
    val voucherId: Int = 0,
    val voucherMinimum: String = "",
    val voucherPeriod: String = ""
)
