package com.fendavel.shop.data.orderdata.network.response

import app.annotation.FieldAlias
import com.fendavel.shop.core.baseclass.model.ErrorResponseModel

/**
 * toDataModel reads only responseData and never looks at error.
 */
data class RefundEligibilityResponse(
    @field:FieldAlias("data")
    val responseData: RefundEligibilityDataResponse? = null,
    @field:FieldAlias("error")
    val error: ErrorResponseModel? = null
)
