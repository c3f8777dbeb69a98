/*
 * Carries an order's payment method, channel, number and image as strings parsed by Gson.
 */
package com.fendavel.shop.data.orderdata.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Empty-string defaults fill in any key missing from the JSON.
 */
@Keep
data class OrderPayment(

    @SerializedName("paymentMethod")
    val paymentMethod: String = "",

    @SerializedName("paymentChannel")
    val paymentChannel: String = "",

    @SerializedName("paymentOvoNumber")
    val paymentOvoNumber: String = "",

    @SerializedName("paymentImage")
    val paymentImage: String = ""
)
