/*
 * Holds a discount's label, discount text and price, each empty by default.
 */
package app.discount2

data class DiscountInfoModel(
    val label: String = "",
    val discount: String = "",
    val price: String = ""
)
