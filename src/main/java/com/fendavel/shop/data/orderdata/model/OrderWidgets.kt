/*
 * Wraps a nullable list of order widget entries, null by default.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderWidgets(
    val orderWidgets: List<OrderWidgetDataModel>? = null
)
