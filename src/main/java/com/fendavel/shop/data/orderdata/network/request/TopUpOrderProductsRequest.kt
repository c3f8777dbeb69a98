package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named quantity, yet its annotation key is order_quantity.
 */
data class TopUpOrderProductsRequest(
    @b_2("product_id")
    val productId: Int? = null,
    @b_2("order_quantity")
    val quantity: Int? = null
)
