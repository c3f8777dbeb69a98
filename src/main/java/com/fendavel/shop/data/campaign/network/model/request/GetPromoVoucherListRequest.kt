/*
 * Carries location, a remove-promo flag, minimum duration, super flag, final delivery fee and
 * order type under snake_case JSON keys. finalDeliveryFee defaults to -1, not 0 like the other
 * Ints, so an unset fee is sent as -1.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class GetPromoVoucherListRequest (
    @SerializedName("location_id")
    private val locationId: Int = 0,
    @SerializedName("remove_promo")
    private val removePromo: Boolean = false,
    @SerializedName("minimum_duration")
    private val minimumDuration: Int = 0,
    @SerializedName("is_super")
    private val isSuper: Boolean = false,
    @SerializedName("final_delivery_fee")
    private val finalDeliveryFee: Int = -1,
    @SerializedName("order_type")
    private val orderType: String = ""
)
