/*
 * Refund bottom sheet state: loading, a ready UI model for the sheet, or a failure message.
 */
package app.state

import app.customer.address.RefundBottomSheetUiModel

sealed class RefundBottomSheetState {
    object Loading : RefundBottomSheetState()
    data class Success(val refundBottomSheetUiModel: RefundBottomSheetUiModel) : RefundBottomSheetState()
    data class Fail(val message: String) : RefundBottomSheetState()
}
