/*
 * Top-level reply listing loyalty widgets; the nullable list defaults to empty when absent.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class AllWidgetResponse(
    val widgets: List<WidgetsItem>? = emptyList()
)
