package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, and the mapper turns nulls into empty strings and lists.
 */
data class PaymentOptionV2ItemResponse(
    @b_2("title")
    val title: String? = null,
    @b_2("type")
    val type: String?= null,
    @b_2("payment_channel")
    val paymentChannel: List<PaymentChannelResponse>? = null
)
