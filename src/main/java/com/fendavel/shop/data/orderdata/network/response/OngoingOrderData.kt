/*
 * Describes one ongoing order; only status and is3pl are public, and Gson fills is3pl from the key
 * is_3pl.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OngoingOrderData(
    private val orderId: Int? = null,
    val orderStatus: String? = null,
    private val orderType: String? = null,
    @SerializedName("is_3pl")
    val is3pl: Boolean? = null
)
