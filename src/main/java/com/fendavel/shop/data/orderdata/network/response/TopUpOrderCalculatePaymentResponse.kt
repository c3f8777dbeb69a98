/*
 * Payment channel of a top-up calculation: Gson maps payment_channel_id, payment_channel and
 * payment_code onto nullable fields that default to null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculatePaymentResponse(
    @SerializedName("payment_channel_id")
    val paymentChannelId: Int? = null,
    @SerializedName("payment_channel")
    val paymentChannel: String? = null,
    @SerializedName("payment_code")
    val paymentCode: String? = null,
)
