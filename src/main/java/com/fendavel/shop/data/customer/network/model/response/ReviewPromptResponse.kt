/*
 * Reads the JSON key "data" into reviewPromptData and keeps a private, nullable error model. Both
 * fields default to null when absent.
 */
package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class ReviewPromptResponse(

    @SerializedName("data")
    val reviewPromptData: ReviewPromptDataResponse? = null,

    private val error: ErrorResponseModel? = null

)
