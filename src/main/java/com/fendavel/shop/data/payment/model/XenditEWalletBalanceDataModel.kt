/*
 * Holds an e-wallet's cash and point balances, which default to zero, plus string details such as
 * status and authorizeUrl, which default to empty.
 */
package com.fendavel.shop.data.payment.model

data class XenditEWalletBalanceDataModel(
    val cash: Double = 0.0,
    val point: Double = 0.0,
    val pgCustomerId: String = "",
    val status: String = "",
    val channelCode: String = "",
    val type: String = "",
    val currency: String = "",
    val name: String = "",
    val authorizeUrl: String = "",
    val phoneNumber: String = ""
)
