/*
 * Holds a voucher's display values; every amount, percentage and period is kept as a String, and
 * only imageUrl may be null.
 */
package app.cart.model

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
    val voucherPeriod: String = ""
)
