/*
 * Wraps a nullable list of BrandingContent, empty unless one is passed.
 */
package app.cart.mapper

data class BrandingContentsUiModel(
    val brandingContents: List<BrandingContent>? = emptyList()
)
