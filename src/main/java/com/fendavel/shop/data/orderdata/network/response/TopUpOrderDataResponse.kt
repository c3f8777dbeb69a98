/*
 * Order identity returned for a top-up: id, invoice and order_type, each nullable.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderDataResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("invoice")
    val invoice: String? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
)
