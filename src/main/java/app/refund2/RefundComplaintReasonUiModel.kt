/*
 * One complaint reason: its display text and numeric id, both defaulting to empty or zero.
 */
package app.refund2

data class RefundComplaintReasonUiModel(
    val reason: String = "",
    val refundComplaintReasonId: Int = 0
)
