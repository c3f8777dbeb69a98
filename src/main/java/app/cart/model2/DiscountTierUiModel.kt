/*
 * Describes one discount tier: a quantity with its discount price, percentage and final price,
 * each given as a number and as a preformatted string.
 */
package app.cart.model2

data class DiscountTierUiModel(
    val qty: Int = 0,
    val discountPrice: Double = 0.0,
    val discountPriceFmt: String = "",
    val discountPercentage: Double = 0.0,
    val discountPercentageFmt: String = "",
    val finalPrice: Double = 0.0,
    val finalPriceFmt: String = "",
    val label: String = ""
)
