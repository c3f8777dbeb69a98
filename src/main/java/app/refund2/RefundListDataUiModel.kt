/*
 * Holds a refund list's complaint and disbursement disable flags, refundable products and existing
 * refunds.
 */
package app.refund2

data class RefundListDataUiModel(
    val disableComplain: Boolean = false,
    val disableDisbursement: Boolean = false,
    val refundableProducts: List<app.refund2.RefundableProductDataUiModel> =
        emptyList(),
    val refunds: List<app.refund2.RefundDataUiModel> =
        emptyList()
)
