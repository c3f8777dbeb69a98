/*
 * One titled group of payment channels, read by Gson from the title, type and payment_channel
 * keys, all nullable.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentOptionV2ItemResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String?= null,
    @SerializedName("payment_channel")
    val paymentChannel: List<PaymentChannelResponse>? = null
)
