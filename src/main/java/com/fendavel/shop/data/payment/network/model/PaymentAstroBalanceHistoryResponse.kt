/*
 * Wraps the history reply: dated groups under "data", plus an optional error object under "error".
 */
package com.fendavel.shop.data.payment.network.model

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class PaymentAstroBalanceHistoryResponse(
    @SerializedName("data") val historyData: List<AstroBalanceHistoryDataResponse>? = null, @SerializedName("error") val error: ErrorResponseModel? = null
)
