package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias

/**
 * All three payment channel fields are optional and default to null.
 */
data class TopUpOrderCalculatePaymentResponse(
    @FieldAlias("payment_channel_id")
    val paymentChannelId: Int? = null,
    @FieldAlias("payment_channel")
    val paymentChannel: String? = null,
    @FieldAlias("payment_code")
    val paymentCode: String? = null,
)
