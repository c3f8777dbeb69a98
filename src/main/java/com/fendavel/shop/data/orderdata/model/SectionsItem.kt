/*
 * Groups a named section with its list of OrdersItem entries.
 */
package com.fendavel.shop.data.orderdata.model

data class SectionsItem(
    val sectionName: String = "",
    val orders: List<OrdersItem> = listOf()
)
