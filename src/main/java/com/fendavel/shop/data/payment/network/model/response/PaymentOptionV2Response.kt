/*
 * Pairs a nullable list of option groups, whose entries may also be null, with an error.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName

data class PaymentOptionV2Response(
    @SerializedName("data")
    val paymentOptions: List<PaymentOptionV2ItemResponse?>? = null,
    @SerializedName("error")
    val error: ErrorResponseModel? = null
)
