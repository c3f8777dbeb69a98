/*
 * Calculation request body: one payment entry plus item entries, sent under the payment and items
 * keys.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculateRequest(
    @SerializedName("payment")
    val payment: TopUpOrderCalculatePaymentRequest? = null,
    @SerializedName("items")
    val items: List<TopUpOrderCalculateItemRequest>? = null
)
