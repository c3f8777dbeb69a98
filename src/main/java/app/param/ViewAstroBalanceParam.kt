/*
 * Groups customerBalance, saldoRefund and saldoVoucher as whole numbers for viewing the balance.
 */
package app.param

data class ViewAstroBalanceParam(
    val customerBalance: Int,
    val saldoRefund: Int,
    val saldoVoucher: Int
)
