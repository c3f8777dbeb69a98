/*
 * Root of a top-up calculation reply, nesting the payment, item list and cost objects; any of them
 * may be absent and stay null until toModel fills in defaults.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculateResponse(
    @SerializedName("payment")
    val payment: TopUpOrderCalculatePaymentResponse? = null,
    @SerializedName("items")
    val items: List<TopUpOrderCalculateItemResponse>? = null,
    @SerializedName("cost")
    val cost: TopUpOrderCalculateCostResponse? = null,
)
