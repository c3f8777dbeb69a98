/*
 * Groups customerBalance, saldoRefund and saldoVoucher as whole numbers for a refund click.
 */
package app.param

data class ClickRefundParam(
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int
)
