package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the orders list and each entry in it may be null.
 */
data class OrderHistoryV2DataResponse(
    @b_2("section_name")
    val sectionName: String? = null,

    @b_2("orders")
    val orders: List<OrdersItem?>? = null
)
