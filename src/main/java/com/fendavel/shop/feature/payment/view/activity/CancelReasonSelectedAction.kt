/*
 * Handles a chosen cancel reason. It first closes the sheet, then marks the current payment status
 * as loading, then requests cancellation of this order with the reason in the view model's scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import kotlinx.coroutines.launch

/**
 * Action when a cancel reason is selected.
 */
class CancelReasonSelectedAction(
    private val onDismiss: () -> Unit,
    private val activity: PaymentStatusActivity,
    private val orderId: Int
) : (OrderCancelReasonItemDataModel) -> Unit {
    override fun invoke(model: OrderCancelReasonItemDataModel) {
        onDismiss()
        val viewModel = activity.viewModel
        val currentState = viewModel.paymentStatusLiveData.value
        // When no status has been set yet, copy is skipped and null is passed on.
        viewModel.setPaymentStatusState(currentState?.copy(isLoading = true))
        viewModel.viewModelScope.launch {
            viewModel.requestCancel(id = orderId, orderCancelReason = model)
        }
    }
}
