/*
 * Holds the quantity for a campaign redemption, which defaults to zero.
 */
package com.fendavel.shop.data.loyalty.network.model.request

data class RedeemCampaignRequest(
    val quantity: Int = 0
)
