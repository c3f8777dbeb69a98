/*
 * Describes one variant, carrying its master variant's name and its deleted and active flags
 * inline next to the variant's own deleted flag.
 */
package app.cart.model2

data class VariantItemUiModel(
    val variantId: Int = 0,
    val variantName: String = "",
    val masterVariantId: Int = 0,
    val masterVariantName: String = "",
    val masterVariantDeleted: Boolean = false,
    val masterVariantActive: Boolean = false,
    val deleted: Boolean = false
)
