/*
 * Holds three Int amounts, each with its own display string; nothing here derives one from the
 * other.
 */
package com.fendavel.shop.data.payment.model

data class PaymentAccountBalanceDataModel(
    val cash: Int = 0,
    val cashFmt: String = "",
    val point: Int = 0,
    val pointFmt: String = "",
    val payLater: Int = 0,
    val payLaterFmt: String = ""
)
