package com.fendavel.shop.data.garlalia.network.response

import com.fendavel.shop.core.network.response.BaseError

/**
 * Unlike GarlaLiaResponse, error defaults to an empty BaseError, not null.
 */
data class StreamChatResponse(
    val data: StreamChatTokenResponse? = StreamChatTokenResponse(),
    private val error: BaseError? = BaseError(),
)
