package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * The key strings on the fields stay as they are if a property is renamed.
 */
data class SectionsItem(
    @field:b_2("section_name") val sectionName: String? = null,
    @field:b_2("orders") val orders: List<OrdersItem>? = null
)
