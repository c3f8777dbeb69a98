/*
 * Gson-mapped reply whose "data" list pairs each payment channel code with its display label;
 * every field is nullable, so absent keys stay null.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentChannelLabelResponse(
    @SerializedName("data")
    val data: List<PaymentOptionLabel>? = null
){
    data class PaymentOptionLabel(
        @SerializedName("payment_channel_code")
        val paymentChannelCode: String? = null,

        @SerializedName("payment_channel_label")
        val paymentChannelLabel: String? = null
    )
}
