/*
 * Groups orders under a section name, read by Gson from snake_case JSON keys.
 */
package com.fendavel.shop.data.orderdata.network.response

import com.google.gson.annotations.SerializedName

data class SectionsItem(
    @field:SerializedName("section_name") val sectionName: String? = null,
    @field:SerializedName("orders") val orders: List<OrdersItem>? = null
)
