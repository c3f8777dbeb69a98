package com.fendavel.shop.feature.payment.view.activity

/**
 * The balance history page's filter chips: the chip's [title], and the `balance_type` the history
 * is asked for ([type]; blank for every balance).
 */
sealed class PaymentFilter(val title: String, val type: String) {
    object AllFilter : PaymentFilter("All", "")
    object RefundBalanceFilter : PaymentFilter("Refund balance", "REFUND")
    object VoucherBalanceFilter : PaymentFilter("Voucher balance", "VOUCHER")
}
