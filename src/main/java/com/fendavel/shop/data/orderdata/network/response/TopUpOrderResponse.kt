/*
 * Wraps the created top-up order under the order key.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class TopUpOrderResponse(
    @SerializedName("order")
    val order: TopUpOrderDataResponse? = null,
)
