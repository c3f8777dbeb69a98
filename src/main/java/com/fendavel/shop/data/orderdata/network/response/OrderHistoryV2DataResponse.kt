/*
 * Parses one order-history section; the orders list and each entry in it may be null.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class OrderHistoryV2DataResponse(
    @SerializedName("section_name")
    val sectionName: String? = null,

    @SerializedName("orders")
    val orders: List<OrdersItem?>? = null
)
