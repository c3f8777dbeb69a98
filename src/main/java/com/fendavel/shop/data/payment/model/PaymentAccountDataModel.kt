/*
 * Groups an account's name, code, image, link flag and nested balance, all empty, false or zero by
 * default.
 */
package com.fendavel.shop.data.payment.model

data class PaymentAccountDataModel(
    val name: String = "",
    val code: String = "",
    val imageUrl: String = "",
    val isLinked: Boolean = false,
    val balance: PaymentAccountBalanceDataModel = PaymentAccountBalanceDataModel()
)
