/*
 * Holds optional cart filters. Every field can be left out, and timingId defaults to -1 rather
 * than null.
 */
package com.fendavel.shop.data.campaign.network.model.request

data class CheckListedCart(
    val orderType: String? = null,
    val promoType: String? = null,
    val locationId: Int? = null,
    val timingId: Int = -1,
    val timingType: String? = null,
)
