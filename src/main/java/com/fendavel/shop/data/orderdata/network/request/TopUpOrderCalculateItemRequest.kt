/*
 * One product id and order quantity in a top-up price calculation, written by Gson under
 * snake_case keys.
 */
package com.fendavel.shop.data.orderdata.network.request

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculateItemRequest(
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("order_quantity")
    val orderQuantity: Int? = null
)
