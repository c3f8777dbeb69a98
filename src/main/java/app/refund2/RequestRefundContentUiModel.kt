package app.refund2

/**
 * What the refund form lists: the order's refundable products and the uploaded proof image urls.
 */
data class RequestRefundContentUiModel(
    val refundableProductsUiModel: List<RefundableProductDataUiModel> = emptyList(),
    val images: List<String> = emptyList()
)
