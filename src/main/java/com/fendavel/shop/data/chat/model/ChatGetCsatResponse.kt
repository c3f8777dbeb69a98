/*
 * Wraps the fetched rating entries as a nullable list beside a non-null error object.
 */
package com.fendavel.shop.data.chat.model

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class ChatGetCsatResponse(
    @SerializedName("data")
    var csatData: List<ChatGetCsatDataResponse>?,
    @SerializedName("error")
    var error: ErrorResponseModel
)
