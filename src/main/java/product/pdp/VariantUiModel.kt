/*
 * Pairs a product id and name with its VariantItem2 list and a default flag.
 */
package product.pdp

data class VariantUiModel(
    val id: Int = 0,
    val productName: String = "",
    val productId: Int = 0,
    val variantItems: List<VariantItem2> = emptyList(),
    val isDefault: Boolean = false,
)
