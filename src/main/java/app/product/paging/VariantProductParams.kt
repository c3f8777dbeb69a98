/*
 * Holds the location and variant filters sent with every bottom-sheet page request.
 */
package app.product.paging

data class VariantProductParams(
    val locationId: Int,
    val isBottomSheetVariant: Boolean,
    val fVariantIds: String?,
    val fVariantProductId: Int
)
