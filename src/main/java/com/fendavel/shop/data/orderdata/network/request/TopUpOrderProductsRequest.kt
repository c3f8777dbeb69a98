/*
 * One product line of a top-up order; the quantity property is written under the order_quantity
 * key.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderProductsRequest(
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("order_quantity")
    val quantity: Int? = null
)
