package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Both data and error may be null, and neither excludes the other here.
 */
data class PaymentRuleResponse(
    @b_2("data")
    val ruleData: PaymentRuleDataResponse? = null,
    @b_2("error")
    val error: ErrorResponseModel? = null
)
