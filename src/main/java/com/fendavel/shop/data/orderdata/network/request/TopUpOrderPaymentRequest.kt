package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields default to null; the card fields ccAuthId and ccNumber stay null unless set.
 */
data class TopUpOrderPaymentRequest(
    @b_2("payment_code")
    val paymentCode: String? = null,
    @b_2("payment_channel_id")
    val paymentChannelId: Int? = null,
    @b_2("payment_channel")
    val paymentChannel: String? = null,
    @b_2("cc_auth_id")
    val ccAuthId: String? = null,
    @b_2("cc_number")
    val ccNumber: String? = null
)
