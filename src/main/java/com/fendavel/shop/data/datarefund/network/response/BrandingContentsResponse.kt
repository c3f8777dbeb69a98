/*
 * Models branding content for refunds: a list of entries with icon, text, image, title, background
 * color and type, plus an optional error.
 */
package com.fendavel.shop.data.datarefund.network.response

import androidx.annotation.Keep

@Keep
data class BrandingContentsResponse(
    val brandingContents: List<BrandingContents?>? = listOf(),
    val error: Error? = null
) {
    @Keep
    data class BrandingContents(
        val iconUrl: String? = "",
        val text: String? = "",
        val bottomSheetImageUrl: String? = "",
        val title: String? = "",
        val carouselBackgroundColor: String? = "",
        val type: String? = ""
    )

    @Keep
    data class Error(
        val code: Int? = null,
        val message: String? = null,
        val status: Boolean? = null
    )
}
