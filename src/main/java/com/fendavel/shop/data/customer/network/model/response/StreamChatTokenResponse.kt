/*
 * Carries a chat member id and its token, both nullable.
 */
package com.fendavel.shop.data.customer.network.model.response

data class StreamChatTokenResponse(
    private val memberChatId: String? = null,
    private val token: String? = null
)
