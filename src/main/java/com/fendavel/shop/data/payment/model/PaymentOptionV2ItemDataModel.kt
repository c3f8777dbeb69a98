/*
 * Groups payment channels under a title and type; every field defaults to empty.
 */
package com.fendavel.shop.data.payment.model

data class PaymentOptionV2ItemDataModel(
    val title: String = "",
    val type: String = "",
    val paymentChannel: List<PaymentChannelDataModel> = emptyList()
)
