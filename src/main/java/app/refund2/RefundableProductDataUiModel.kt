package app.refund2

/**
 * A product of the order that can be refunded; selectedQty is how many the user picked, at most
 * maxRefundableQty.
 */
data class RefundableProductDataUiModel(
    val productId: Int = 0,
    val productName: String = "",
    val imageUrl: String = "",
    val maxRefundableQty: Int = 0,
    val selectedQty: Int = 0
)
