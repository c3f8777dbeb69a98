/*
 * Top-up order body: payment details plus product lines, with the products property written under
 * the items key.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderRequest(
    @SerializedName("payment")
    val payment: TopUpOrderPaymentRequest? = null,
    @SerializedName("items")
    val products: List<TopUpOrderProductsRequest>? = null
)
