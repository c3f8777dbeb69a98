package ui.model

/**
 * id defaults to -1 rather than 0.
 */
data class VoucherUiModel(
    val id: Int = -1,
    val detail: String = "",
    val period: String = "",
    val coinAmount: Int = 0,
    val image: String = "",
    val eligibleRedeemed: Boolean = false
)
