/*
 * Wraps ticker entries of title, content and typeBgColor; with no @SerializedName, the JSON keys
 * follow the property names.
 */
package com.fendavel.shop.data.product.network.model.response

data class CategoryTickerResponse(
    val data: List<Data>? = null
) {
    data class Data(
        val title: String? = null,
        val content: String? = null,
        val typeBgColor: String? = null
    )
}
