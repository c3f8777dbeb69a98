package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same three payment keys as TopUpOrderPaymentRequest, minus the card fields.
 */
data class TopUpOrderCalculatePaymentRequest(
    @b_2("payment_channel_id")
    val paymentChannelId: Int? = null,
    @b_2("payment_channel")
    val paymentChannel: String? = null,
    @b_2("payment_code")
    val paymentCode: String? = null
)
