package com.fendavel.shop.data.campaign.network.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * shownGiftIds defaults to an empty list, not null; timingId defaults to -1.
 */
data class CheckListedCartGwp(
    @b_2("order_type")
    val orderType: String = "",
    @b_2("promo_type")
    val promoType: String = "",
    @b_2("location_id")
    val locationId: Int = 0,
    @b_2("shown_gift_ids")
    val shownGiftIds: List<Int> = emptyList(),
    @b_2("timing_id")
    val timingId: Int = -1,
    @b_2("timing_type")
    val timingType: String = "",
)
