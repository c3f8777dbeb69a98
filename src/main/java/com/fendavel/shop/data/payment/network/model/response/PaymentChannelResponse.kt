package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null. The minimum amount is a String but the discount amount is an Int, so
 * one must be converted before comparing them.
 */
data class PaymentChannelResponse(
    @b_2("payment_channel_minimum_amount")
    val paymentChannelMinimumAmount: String? = null,
    @b_2("payment_channel_sub_name")
    val paymentChannelSubName: String? = null,
    @b_2("payment_channel_id")
    val paymentChannelId: Int? = null,
    @b_2("payment_channel_image_url")
    val paymentChannelImageUrl: String? = null,
    @b_2("payment_channel_code")
    val paymentChannelCode: String? = null,
    @b_2("payment_channel_discount_amount")
    val paymentChannelDiscountAmount: Int? = null,
    @b_2("payment_channel_name")
    val paymentChannelName: String? = null,
    @b_2("payment_channel_active_status")
    val paymentChannelActiveStatus: Boolean? = null,
)
