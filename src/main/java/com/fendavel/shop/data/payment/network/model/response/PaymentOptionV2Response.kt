package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Entries in data may themselves be null, on top of the list being nullable.
 */
data class PaymentOptionV2Response(
    @b_2("data")
    val paymentOptions: List<PaymentOptionV2ItemResponse?>? = null,
    @b_2("error")
    val error: ErrorResponseModel? = null
)
