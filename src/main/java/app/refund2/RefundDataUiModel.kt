/*
 * Describes one refund for display, pairing raw numbers such as totalRefund with preformatted text
 * such as totalRefundFmt, and keeping regular and loyalty products in separate lists. Every field
 * has a default, so an empty instance can be built without arguments.
 */
package app.refund2

data class RefundDataUiModel(
    val createdAt: String = "",
    val message: String = "",
    val refundId: Int = 0,
    val refundMethod: String = "",
    val refundProducts: List<app.refund2.RefundProductDataUiModel> =
        emptyList(),
    val refundProductsLoyalty: List<app.refund2.RefundProductDataUiModel> =
        emptyList(),
    val returnGoodsOrderId: Int = 0,
    val shippingAmount: Double = 0.0,
    val status: String = "",
    val statusFmt: String = "",
    val totalRefund: Int = 0,
    val totalRefundFmt: String = "",
    val totalRefundLoyalty: Int = 0,
    val totalRefundLoyaltyFmt: String = "",
    val platformAmount: Int = 0
)
