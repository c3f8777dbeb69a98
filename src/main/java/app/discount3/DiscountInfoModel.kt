/*
 * Holds a discount's label, amount and price as display strings, each defaulting to empty.
 */
package app.discount3

data class DiscountInfoModel (
    val label: String = "",
    val discount: String = "",
    val price: String = "",
)
