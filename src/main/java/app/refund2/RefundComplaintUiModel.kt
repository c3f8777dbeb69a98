/*
 * Wraps the list of complaint reasons, which defaults to an empty list.
 */
package app.refund2

data class RefundComplaintUiModel(
    val refundComplaintReasonList: List<app.refund2.RefundComplaintReasonUiModel> =
        emptyList()
)
