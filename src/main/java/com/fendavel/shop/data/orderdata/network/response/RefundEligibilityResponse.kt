/*
 * Top-level envelope that pairs the eligibility payload under "data" with an error model under
 * "error"; either may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName
import com.fendavel.shop.core.baseclass.model.ErrorResponseModel

data class RefundEligibilityResponse(
    @field:SerializedName("data")
    val responseData: RefundEligibilityDataResponse? = null,
    @field:SerializedName("error")
    val error: ErrorResponseModel? = null
)
