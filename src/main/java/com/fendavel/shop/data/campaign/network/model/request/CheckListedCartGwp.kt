/*
 * Cart check request with snake_case Gson keys, including the ids of gifts already shown. Every
 * field is non-null with a default, and timing_id starts at -1.
 */
package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName

data class CheckListedCartGwp(
    @SerializedName("order_type")
    val orderType: String = "",
    @SerializedName("promo_type")
    val promoType: String = "",
    @SerializedName("location_id")
    val locationId: Int = 0,
    @SerializedName("shown_gift_ids")
    val shownGiftIds: List<Int> = emptyList(),
    @SerializedName("timing_id")
    val timingId: Int = -1,
    @SerializedName("timing_type")
    val timingType: String = "",
)
