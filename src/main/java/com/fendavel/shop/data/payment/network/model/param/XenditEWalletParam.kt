/*
 * Pairs a phone number with a channel code, both optional at construction.
 */
package com.fendavel.shop.data.payment.network.model.param

data class XenditEWalletParam(
    val phoneNumber: String = "",
    val channelCode: String = ""
)
