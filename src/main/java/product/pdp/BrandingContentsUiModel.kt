/*
 * Wraps a nullable list of branding entries, empty by default rather than null.
 */
package product.pdp

data class BrandingContentsUiModel(
    val brandingContents: List<BrandingContent>? = listOf(),
)
