/*
 * Holds a parsed review reply: the JSON "data" object fills reviewData, and any error object fills
 * error.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class ReviewResponse(
    @SerializedName("data")
    private val reviewData: ReviewDataResponse? = null,
    private val error: ErrorResponseModel? = null
)
