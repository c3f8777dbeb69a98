/*
 * Pairs a page's background image data with an error block, both defaulting to empty instances.
 */
package com.fendavel.shop.data.loyalty.network.model.response

data class BackgroundResponse(
    val data: BackgroundData = BackgroundData(),
    val error: Error = Error()
) {
    data class BackgroundData(
        val id: Int = -1,
        val imageUrl: String = "",
        val page: String = "",
        val placeHolderUrl: String = ""
    )
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )
}
