package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same annotation keys as TopUpOrderProductsRequest; both fields default to null.
 */
data class TopUpOrderCalculateItemRequest(
    @b_2("product_id")
    val productId: Int? = null,
    @b_2("order_quantity")
    val orderQuantity: Int? = null
)
