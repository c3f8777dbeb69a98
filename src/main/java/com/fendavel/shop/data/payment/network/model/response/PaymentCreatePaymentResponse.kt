/*
 * Holds the payment object read from the "payment" key inside the create response's data.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentCreatePaymentResponse(
    @SerializedName("payment")
    val paymentData: PaymentCreateDataResponse? = null,
)
