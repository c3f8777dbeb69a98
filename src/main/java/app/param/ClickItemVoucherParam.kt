/*
 * Carries balance and voucher amounts for a voucher click. The four-argument constructor fills
 * discountAmount and cashbackAmount with empty strings for callers that lack them.
 */
package app.param

data class ClickItemVoucherParam(
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int,
    val voucherAmount: String,
    val discountAmount: String,
    val cashbackAmount: String
) {
    constructor(
        customerBalance: Int,
        saldoRefund: Int,
        saldoVoucher: Int,
        voucherAmount: String
    ) : this(
        customerBalance = customerBalance,
        saldoRefund = saldoRefund,
        saldoVoucher = saldoVoucher,
        voucherAmount = voucherAmount,
        discountAmount = "",
        cashbackAmount = ""
    )
}
