/*
 * Identifies the payment channel by id and name, along with its code.
 */
package com.fendavel.shop.data.orderdata.model

data class TopUpOrderCalculatePaymentModel(
    val paymentChannelId: Int = 0,

    val paymentChannel: String = "",

    val paymentCode: String = ""
)
