package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named products, yet its annotation key is items.
 */
data class TopUpOrderRequest(
    @b_2("payment")
    val payment: TopUpOrderPaymentRequest? = null,
    @b_2("items")
    val products: List<TopUpOrderProductsRequest>? = null
)
