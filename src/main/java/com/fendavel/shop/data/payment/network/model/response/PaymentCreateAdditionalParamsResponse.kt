/*
 * Carries the checkout URL from a created payment's additional_params object.
 */
package com.fendavel.shop.data.payment.network.model.response

import com.google.gson.annotations.SerializedName

data class PaymentCreateAdditionalParamsResponse(
    @SerializedName("checkout_url")
    val checkoutUrl: String? = null,
)
