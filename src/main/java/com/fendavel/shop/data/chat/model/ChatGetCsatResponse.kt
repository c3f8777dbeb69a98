package com.fendavel.shop.data.chat.model

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * error is non-nullable with no default, unlike csatData, which may be null.
 */
data class ChatGetCsatResponse(
    @b_2("data")
    var csatData: List<ChatGetCsatDataResponse>?,
    @b_2("error")
    var error: ErrorResponseModel
)
