package com.fendavel.shop.data.payment.network.model.response

import app.annotation.b_2

/**
 * Both the wrapper and the payment data inside it may be null.
 */
data class PaymentCreatePaymentResponse(
    @b_2("payment")
    val paymentData: PaymentCreateDataResponse? = null,
)
