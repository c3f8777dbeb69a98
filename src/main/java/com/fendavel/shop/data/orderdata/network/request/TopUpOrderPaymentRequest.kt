/*
 * Payment details for placing a top-up order: the channel id, channel and code used in the
 * calculation payment, plus the card fields cc_auth_id and cc_number.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderPaymentRequest(
    @SerializedName("payment_code")
    val paymentCode: String? = null,
    @SerializedName("payment_channel_id")
    val paymentChannelId: Int? = null,
    @SerializedName("payment_channel")
    val paymentChannel: String? = null,
    @SerializedName("cc_auth_id")
    val ccAuthId: String? = null,
    @SerializedName("cc_number")
    val ccNumber: String? = null
)
