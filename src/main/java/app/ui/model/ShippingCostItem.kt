/*
 * Holds one shipping option's costs, duration text, voucher amount and icon. Only selected and
 * finalShippingCostFmt can change after creation.
 */
package app.ui.model

data class ShippingCostItem(
    val locationSlaId: Int = 0,
    val finalShippingCost: Int = 0,
    val minimumDuration: Int = 0,
    val shippingCost: Int = 0,
    val shippingCostFmt: String = "",
    val shippingDurationFmt: String = "",
    val voucherAmount: Int = 0,
    val iconUrl: String = "",
    var selected: Boolean = false,
    var finalShippingCostFmt: String = ""
)
