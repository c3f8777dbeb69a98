/*
 * One item line of a top-up calculation, read from the product_id and order_quantity keys.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderCalculateItemResponse(
    @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("order_quantity")
    val orderQuantity: Int? = null,
)
