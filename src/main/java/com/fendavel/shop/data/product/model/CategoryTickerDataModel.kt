/*
 * Holds a ticker's title, content and background type string, all defaulting to empty.
 */
package com.fendavel.shop.data.product.model

data class CategoryTickerDataModel(
    val title: String = "",
    val content: String = "",
    val typeBgColor: String = "",
)
