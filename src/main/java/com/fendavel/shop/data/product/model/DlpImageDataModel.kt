/*
 * Holds an image's id, title, url, width, height and link, plus a private viewport string.
 */
package com.fendavel.shop.data.product.model

data class DlpImageDataModel(
    val imageId: Int,
    val title: String,
    val url: String,
    val width: Int,
    val height: Int,
    val link: String,
    private val viewport: String
)
