package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * checkoutUrl is the only field and may be null.
 */
data class PaymentCreateAdditionalParamsResponse(
    @b_2("checkout_url")
    val checkoutUrl: String? = null,
)
