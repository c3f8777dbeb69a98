/*
 * Describes a GoPay account's status, phone number, payment type and available payment options.
 */
package com.fendavel.shop.data.payment.model

data class GoPayStatusBalanceDataModel(
    val accountId: String = "",
    val accountStatus: String = "",
    val paymentOptions: List<PaymentOptionItemDataModel> = emptyList(),
    val paymentType: String = "",
    val phoneNumber: String = ""
)
