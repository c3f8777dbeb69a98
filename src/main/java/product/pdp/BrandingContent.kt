/*
 * Holds one branding entry; every text and URL field defaults to empty.
 */
package product.pdp

data class BrandingContent(
    val iconUrl: String = "",
    val text: String = "",
    val bottomSheetImageUrl: String = "",
    val title: String = "",
    val carouselBackgroundColor: String = "",
    val type: String = "",
)
