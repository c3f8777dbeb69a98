/*
 * Holds one loyalty campaign tab with every field nullable and defaulted, where endAt defaults to
 * startAt and remainingTime to endAt when omitted.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class LoyaltyTabsItem(
    val isFullDay: Boolean? = false,
    val title: String? = "",
    val details: LoyaltyDetails? = LoyaltyDetails(),
    val backgroundUrl: String? = "",
    val campaignId: Int? = 0,
    val campaignName: String? = "",
    val startAt: Long? = 0,
    val endAt: Long? = startAt,
    val status: String? = "",
    val remainingTime: Long? = endAt
)
