/*
 * Holds one branding entry's display strings; any not passed defaults to empty.
 */
package app.cart.mapper

data class BrandingContent(
    val iconUrl: String = "",
    val text: String = "",
    val bottomSheetImageUrl: String = "",
    val title: String = "",
    val carouselBackgroundColor: String = "",
    val type: String = ""
)
