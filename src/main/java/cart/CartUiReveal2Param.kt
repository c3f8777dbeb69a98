package cart

/** How many of a product the cart holds, as the variant sheet reads it. */
data class CartUiReveal2Param(
    val quantity: Int = 0,
    val productId: Int = 0,
)
