/*
 * One widget entry whose title, type and content are nullable but default to empty non-null
 * values.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class WidgetsItem(
    val title: String? = "",
    val type: String? = "",
    val content: AllWidgetContent? = AllWidgetContent()
)
