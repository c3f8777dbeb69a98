/*
 * Describes one payment account: name, code, link flag, image and optional balance.
 */
package com.fendavel.shop.data.payment.network.model.response

data class PaymentAccountResponse(
    val name: String? = "",
    val code: String? = "",
    val isLinked: Boolean? = false,
    val imageUrl: String? = "",
    val balance: PaymentAccountBalanceResponse? = null
)
