package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mirrors TopUpOrderRequest's payment and items keys, using the calculate request types.
 */
data class TopUpOrderCalculateRequest(
    @b_2("payment")
    val payment: TopUpOrderCalculatePaymentRequest? = null,
    @b_2("items")
    val items: List<TopUpOrderCalculateItemRequest>? = null
)
