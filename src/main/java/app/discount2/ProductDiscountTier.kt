/*
 * Describes one quantity tier: the raw discount, percentage and final price, each with formatted
 * text, plus a label.
 */
package app.discount2

data class ProductDiscountTier(
    val qty: Int = 0,
    val discountPrice: Double = 0.0,
    val discountPriceFmt: String = "",
    val discountPercentage: Double = 0.0,
    val discountPercentageFmt: String = "",
    val finalPrice: Double = 0.0,
    val finalPriceFmt: String = "",
    val label: String = ""
)
