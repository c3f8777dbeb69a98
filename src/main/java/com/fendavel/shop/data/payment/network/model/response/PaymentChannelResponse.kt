/*
 * Maps one payment channel from JSON with Gson, where each SerializedName ties a camelCase
 * property to its snake_case wire key. Every field is nullable with a null default, so a missing
 * key leaves null. The minimum amount arrives as a String, while the discount amount is an Int.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentChannelResponse(
    @SerializedName("payment_channel_minimum_amount")
    val paymentChannelMinimumAmount: String? = null,
    @SerializedName("payment_channel_sub_name")
    val paymentChannelSubName: String? = null,
    @SerializedName("payment_channel_id")
    val paymentChannelId: Int? = null,
    @SerializedName("payment_channel_image_url")
    val paymentChannelImageUrl: String? = null,
    @SerializedName("payment_channel_code")
    val paymentChannelCode: String? = null,
    @SerializedName("payment_channel_discount_amount")
    val paymentChannelDiscountAmount: Int? = null,
    @SerializedName("payment_channel_name")
    val paymentChannelName: String? = null,
    @SerializedName("payment_channel_active_status")
    val paymentChannelActiveStatus: Boolean? = null,
)
