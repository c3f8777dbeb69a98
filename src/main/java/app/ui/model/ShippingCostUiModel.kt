/*
 * Groups the shipping options with a voucher gimmick text, and both default to empty.
 */
package app.ui.model

data class ShippingCostUiModel(
    val list: List<ShippingCostItem> = emptyList(),
    val voucherGimmick: String = ""
)
