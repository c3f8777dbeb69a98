/*
 * Carries a GoPay account's status and balance options; defaults are empty strings and an empty
 * list.
 */
package com.fendavel.shop.data.payment.network.model.response

data class GoPayStatusBalanceResponse (
    val accountId: String = "",
    val accountStatus: String = "",
    val paymentOptions: List<PaymentOptionItemResponse> = emptyList(),
    val paymentType: String = "",
    val phoneNumber: String = "",
)
