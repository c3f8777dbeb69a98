package com.fendavel.shop.data.payment.network.model.response

import com.fendavel.shop.core.baseclass.model.ErrorResponseModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Data and error are both nullable and may be present together.
 */
data class PaymentCreateResponse(
    @b_2("data")
    val paymentCreateData: PaymentCreatePaymentResponse? = null,
    @b_2("error")
    val error: ErrorResponseModel? = null,
)
