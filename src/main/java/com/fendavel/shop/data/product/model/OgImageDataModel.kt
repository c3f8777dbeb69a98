/*
 * Image URL with width and height; defaults are an empty URL and zero size.
 */
package com.fendavel.shop.data.product.model

data class OgImageDataModel(
    val url: String = "",
    val width: Int = 0,
    val height: Int = 0
)
