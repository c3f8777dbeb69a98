/*
 * Generic envelope for a JSON response holding a payload of type T, an error object and pageable
 * metadata.
 */
package com.fendavel.shop.core.baseclass.model

import com.google.gson.annotations.SerializedName

data class BaseResponseModel<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("error")
    private val error: ErrorResponseModel,
    @SerializedName("pageable")
    private val pagination: BasePageable,
)
