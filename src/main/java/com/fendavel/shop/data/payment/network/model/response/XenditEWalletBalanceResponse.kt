/*
 * Models an e-wallet balance lookup with every field nullable and maps it to
 * XenditEWalletBalanceDataModel. Both amounts pass through orZero, and null strings become empty
 * strings.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.data.payment.model.XenditEWalletBalanceDataModel
import util.orZero

/**
 * point defaults to whatever cash was given, so constructing with only cash = 5.0 yields point
 * 5.0, while an explicit null point stays null.
 */
data class XenditEWalletBalanceResponse(
    val cash: Double? = 0.0,
    val point: Double? = cash,
    val pgCustomerId: String? = "",
    val status: String? = "",
    val channelCode: String? = "",
    val type: String? = "",
    val currency: String? = "",
    val name: String? = "",
    val authorizeUrl: String? = "",
    val phoneNumber: String? = ""
)

fun XenditEWalletBalanceResponse.toDataModel() =
    XenditEWalletBalanceDataModel(
        this.cash.orZero(),
        this.point.orZero(),
        this.pgCustomerId ?: "",
        this.status ?: "",
        this.channelCode ?: "",
        this.type ?: "",
        this.currency ?: "",
        this.name ?: "",
        this.authorizeUrl ?: "",
        this.phoneNumber ?: ""
    )
