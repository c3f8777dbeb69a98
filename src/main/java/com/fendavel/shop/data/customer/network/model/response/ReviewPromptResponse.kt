package com.fendavel.shop.data.customer.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName as b_2

data class ReviewPromptResponse(

    @b_2("data")
    val reviewPromptData: ReviewPromptDataResponse? = null,

    private val error: ErrorResponseModel? = null

)
