/*
 * Generic envelope for a paged JSON response whose error is read from either the error or the
 * errors key, next to the payload and pagination block.
 */
package com.fendavel.shop.core.baseclass.model

import com.google.gson.annotations.SerializedName

data class BaseResponsePaginationModel<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName(value = "error", alternate = ["errors"])
    private val error: ErrorResponseModel?,
    @SerializedName("pagination")
    private val pagination: BasePagination?,
)
