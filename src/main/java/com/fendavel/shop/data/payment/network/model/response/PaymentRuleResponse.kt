/*
 * Holds the payment rule flags under the data key and a failure under the error key; both may be
 * null.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class PaymentRuleResponse(
    @SerializedName("data")
    val ruleData: PaymentRuleDataResponse? = null,
    @SerializedName("error")
    val error: ErrorResponseModel? = null
)
