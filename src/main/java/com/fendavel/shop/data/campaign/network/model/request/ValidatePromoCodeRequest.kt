/*
 * Models the JSON body sent to validate a promo code. It carries order, payment, delivery-fee and
 * voucher details, plus a list of per-cart entries.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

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
     * These keys are fixed to snake_case, and no field has a default, so each entry must be built
     * in full.
     */
    data class CartData(
        @SerializedName("order_type")
        private val orderType: String,
        @SerializedName("promo_type")
        private val promoType: String,
        @SerializedName("location_id")
        private val locationId: Int,
        @SerializedName("minimum_duration")
        private val minimumDuration: Int,
        @SerializedName("final_delivery_fee")
        private val finalDeliveryFee: Int,
        @SerializedName("timing_id")
        private val timingId: Int,
        @SerializedName("timing_type")
        private val timingType: String
    )
}
