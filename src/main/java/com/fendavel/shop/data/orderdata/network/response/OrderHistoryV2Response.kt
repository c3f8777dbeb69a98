package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wrapper only; data defaults to null, so check it before reading orders.
 */
data class OrderHistoryV2Response(
    @b_2("data")
    val data: OrderHistoryV2DataResponse? = null
)
