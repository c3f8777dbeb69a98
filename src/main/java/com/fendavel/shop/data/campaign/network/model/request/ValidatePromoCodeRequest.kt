package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Properties are private and defaulted: locationHubId and orderType fall back to -1, other numbers
 * to 0, and lists to empty.
 */
data class ValidatePromoCodeRequest(
    private val source: String? = null,
    private val locationHubId: Int = -1,
    private val orderPaymentCode: String? = null,
    private val orderPaymentChannelId: Int? = null,
    private val minimumDuration: Int = 0,
    private val selectedVouchers: List<Int> = emptyList(),
    private val availableVouchers: List<Int> = emptyList(),
    private val inputCode: String? = null,
    private val orderType: Int = -1,
    private val finalDeliveryFee: Int = 0,
    private val deliveryBeforeVoucher: Int = 0,
    private val cartData: List<CartData> = emptyList()
) {
    /**
     * Every field is required; orderType is a String here, unlike the Int orderType of the outer
     * class.
     */
    data class CartData(
        @b_2("order_type")
        private val orderType: String,
        @b_2("promo_type")
        private val promoType: String,
        @b_2("location_id")
        private val locationId: Int,
        @b_2("minimum_duration")
        private val minimumDuration: Int,
        @b_2("final_delivery_fee")
        private val finalDeliveryFee: Int,
        @b_2("timing_id")
        private val timingId: Int,
        @b_2("timing_type")
        private val timingType: String
    )
}
