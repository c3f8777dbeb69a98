/*
 * Holds order-wide settings parsed by Gson. These cover shipping and discounted shipping costs,
 * purchase, weight and volume limits, referral text and its colors, a customer-service contact,
 * and the texts and image URLs for the whossh success and failure cases. Every value is nullable
 * with a null default, so an absent key leaves it null and callers pick their own fallback.
 */
package com.fendavel.shop.data.orderdata.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderSettingNetworkModel(
        @SerializedName("shippingCost")
        val shippingCost: Double? = null,

        @SerializedName("whosshFailedImageUrl")
        val whosshFailedImageUrl: String? = null,

        @SerializedName("maxVolume")
        val maxVolume: Long? = null,

        @SerializedName("referralText")
        val referralText: String? = null,

        @SerializedName("maxWeight")
        val maxWeight: Double? = null,

        @SerializedName("minimumPurchase")
        val minimumPurchase: Double? = null,

        @SerializedName("whosshTextFailed")
        val whosshTextFailed: String? = null,

        @SerializedName("referralTextColor")
        val referralTextColor: String? = null,

        @SerializedName("discountedShippingCost")
        val discountedShippingCost: Double? = null,

        @SerializedName("csContactMethod")
        val csContactMethod: String? = null,

        @SerializedName("whosshTextSuccess")
        val whosshTextSuccess: String? = null,

        @SerializedName("csContact")
        val csContact: String? = null,

        @SerializedName("whosshSuccessImageUrl")
        val whosshSuccessImageUrl: String? = null,

        @SerializedName("calculateOrderDiscountShippingCost")
        val calculateOrderDiscountShippingCost: Double? = null,

        @SerializedName("referralTextBgColor")
        val referralTextBgColor: String? = null
)
