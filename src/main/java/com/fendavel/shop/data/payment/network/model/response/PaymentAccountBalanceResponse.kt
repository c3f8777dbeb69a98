/*
 * Holds cash, point and pay-later balances, each paired with a formatted string.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentAccountBalanceResponse(
    val cash: Int? = 0,
    val cashFmt: String? = "",
    val point: Int? = 0,
    val pointFmt: String? = "",
    val payLater: Int? = 0,
    val payLaterFmt: String? = ""
)
