/*
 * Paging input for a channel; campaignId may be omitted and subLocationId is nullable.
 */
package com.fendavel.shop.data.product.network.model.paging

data class DynamicChannelParams(
    val locationId: Int,
    val channelId: Int,
    val campaignId: String = "",
    val subLocationId: Int?
)
