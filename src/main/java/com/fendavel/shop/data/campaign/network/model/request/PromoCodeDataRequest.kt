/*
 * Gathers user, promo code, hub, product ids, payment details, duration, super flag, fee and order
 * type. Only minimumDuration and isSuper carry @SerializedName. Most fields default to null, while
 * minimumDuration defaults to 0 and finalDeliveryFee to -1.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class PromoCodeDataRequest(
    private val userId: Int? = null,
    private val promoCode: String? = null,
    private val hubId: Int? = null,
    private val productIds: List<Int>? = null,
    private val orderPaymentCode: String? = null, // payment code
    private val orderPaymentChannel: String? = null, // channel code
    private val orderPaymentChannelId: Int? = null, // channel id
    @SerializedName("minimumDuration")
    private val minimumDuration: Int = 0,
    @SerializedName("isSuper")
    private val isSuper: Boolean? = null,
    private val finalDeliveryFee : Int = -1,
    private val orderType : String? = null,
)
