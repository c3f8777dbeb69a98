/*
 * Chat details for an order; every field is optional, and members defaults to an empty list.
 */
package com.fendavel.shop.data.garlalia.network.response

data class GarlaLiaDetailResponse(
    val orderId: Long? = null,
    val channelId: String? = null,
    private val isChatEnabled: Boolean = false,
    val members: List<MemberOfChatResponse>? = listOf(),
)
