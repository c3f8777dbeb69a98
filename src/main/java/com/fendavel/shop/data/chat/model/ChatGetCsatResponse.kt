package com.fendavel.shop.data.chat.model

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import app.annotation.b_2

/**
 * error is non-nullable with no default, unlike csatData, which may be null.
 */
data class ChatGetCsatResponse(
    @b_2("data")
    var csatData: List<ChatGetCsatDataResponse>?,
    @b_2("error")
    var error: ErrorResponseModel
)
