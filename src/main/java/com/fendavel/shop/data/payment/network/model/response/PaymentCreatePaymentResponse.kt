package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the wrapper and the payment data inside it may be null.
 */
data class PaymentCreatePaymentResponse(
    @b_2("payment")
    val paymentData: PaymentCreateDataResponse? = null,
)
