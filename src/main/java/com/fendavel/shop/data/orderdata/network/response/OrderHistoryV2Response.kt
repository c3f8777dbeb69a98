/*
 * Wraps the JSON "data" object, which stays null when that key is absent.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OrderHistoryV2Response(
    @SerializedName("data")
    val data: OrderHistoryV2DataResponse? = null
)
