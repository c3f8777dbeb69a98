package product.pdp

/**
 * Zero and empty defaults let a partial item be built without nulls.
 */
data class VariantItem2(
    val masterVariantId: Int = 0,
    val masterVariantName: String = "",
    val variantId: Int = 0,
    val variantName: String = "",
    val variantLevel: Int = 0,
    val productId: Int = 0,
) {
    /** The same variant, as the variant of product [productId] (the sibling that carries it). */
    fun withProductId(productId: Int) = copy(productId = productId)
}
