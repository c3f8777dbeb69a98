/*
 * Display data for a redeemable product, with coin cost, stock, discount and timing fields. Every
 * property has a default, so a partly filled instance can be built with named arguments.
 */
package ui.model

/**
 * Progress and discount values have separate label strings.
 */
data class ProductUiModel(
    val id: Int = 0,
    val productId: Int = 0,
    val imageUrl: String = "",
    val name: String = "",
    val coin: Int = 0,
    val coinProgress: Double = 0.0,
    val coinProgressLabel: String = "",
    val quota: Int = 0,
    val productStock: Int = 0,
    val discountPercentage: Int = 0,
    val discountPercentageLabel: String = "",
    val originalCoin: Int = 0,
    val status: String = "",
    val productQuantity: Int = 0,
    val productLocationId: Int = 0,
    val isSpecial: Boolean = false,
    val coinLabel: String = "",
    val startAt: Long = 0L,
    val endAt: Long = 0L,
    val valueFmt: String = "",
    val remainingTime: Long = 0L
)
