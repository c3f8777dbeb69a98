/*
 * Requests the accumulated-refund bottom sheet and drives refundState through it: Loading first,
 * then Success with a UI model or Fail with the extracted error message.
 */
package app.home.viewmodel

import app.customer.address.RefundBottomSheetUiModel
import app.errors.extractErrorMessage
import app.state.RefundBottomSheetState
import util.ValueUtils
import com.fendavel.shop.data.datarefund.model.RefundBottomSheetDataModel
import com.fendavel.shop.data.datarefund.network.param.RefundBottomSheetRequest

suspend fun RefundViewModel.fetchRefundBottomSheet() {
    // Loading is posted before the request so observers see it for the whole call.
    refundState.value = RefundBottomSheetState.Loading
    // Use case and source are fixed strings; the amount goes through ValueUtils.intOrZero before
    // it reaches the UI model, while title, description and isExist are passed on as they are.
    refundRepository.getRefundBottomSheet(
        refundBottomSheetRequest = RefundBottomSheetRequest(
            usecase = "ANDROID_CUSTOMER",
            source = "ACCUMULATED_REFUND",
        ),
    ).fold(
        onSuccess = { refundBottomSheet: RefundBottomSheetDataModel ->
            refundState.value = RefundBottomSheetState.Success(
                refundBottomSheetUiModel = RefundBottomSheetUiModel(
                    amount = ValueUtils.intOrZero(refundBottomSheet.amount),
                    title = refundBottomSheet.title,
                    description = refundBottomSheet.description,
                    isExist = refundBottomSheet.isExist,
                ),
            )
        },
        onFailure = { throwable ->
            refundState.value = RefundBottomSheetState.Fail(
                message = extractErrorMessage(throwable),
            )
        },
    )
}
