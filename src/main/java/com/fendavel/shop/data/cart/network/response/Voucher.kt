/*
 * Holds voucher details as preformatted strings, such as amounts, minimums, quota and periods,
 * plus separate category and product rule sets. Only imageUrl may be null, and every other field
 * defaults to an empty string or empty rules.
 */
package com.fendavel.shop.data.cart.network.response

data class Voucher(
    val imageUrl: String? = "",
    val maxAmount: String = "",
    val minimumPurchase: String = "",
    val promoPeriod: String = "",
    val quotaFmt: String = "",
    val voucherCode: String = "",
    val voucherDetail: String = "",
    val voucherDiscountPercentage: String = "",
    val voucherMinimum: String = "",
    val voucherPeriod: String = "",
    val paymentNotes: String = "",
    val categoryRules: VoucherRules = VoucherRules(),
    val productRules: VoucherRules = VoucherRules()
)
