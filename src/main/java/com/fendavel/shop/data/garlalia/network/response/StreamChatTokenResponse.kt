/*
 * Chat token paired with its member chat id; either may be null.
 */
package com.fendavel.shop.data.garlalia.network.response

data class StreamChatTokenResponse(
    val memberChatId: String? = null,
    val token: String? = null
)
