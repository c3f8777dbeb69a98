/*
 * Payment channel id, channel and code sent with a top-up calculation; each field defaults to
 * null, and Gson writes snake_case keys.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculatePaymentRequest(
    @SerializedName("payment_channel_id")
    val paymentChannelId: Int? = null,
    @SerializedName("payment_channel")
    val paymentChannel: String? = null,
    @SerializedName("payment_code")
    val paymentCode: String? = null
)
