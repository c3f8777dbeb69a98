/*
 * Builds a refund request from the chosen reason, the note, the selected products and the uploaded
 * proofs, then submits it through the view model.
 */
package com.fendavel.shop.feature.order.presentation.refund

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.orderdata.network.request.RefundLineItem
import com.fendavel.shop.data.orderdata.network.request.RequestRefundParam
import kotlinx.coroutines.launch

/**
 * Action handler for sending refund request
 */
internal class SendRequestHandler(
    private val activity: RequestRefundActivity,
) : (Int, String) -> Unit {
    override fun invoke(
        reasonRefundId: Int,
        note: String,
    ) {
        val viewModel = activity.viewModel
        val orderId = activity.orderId
        val lineItems = ArrayList<RefundLineItem>()
        // Only products with a positive selected quantity become line items. For example, selected
        // quantities 2, 0 and 1 give two line items with quantities 2 and 1.
        for (item in viewModel.productItems.value.filter { it.selectedQty > 0 }) {
            lineItems.add(RefundLineItem(orderId, item.productId, item.selectedQty))
        }
        // These are the proofs that UploadMediaHandler uploaded earlier.
        val mediaUrls = viewModel.uiState.value.uploadedRefundProofs
        val param = RequestRefundParam(reasonRefundId, note, orderId, lineItems, refundProofs = mediaUrls)
        // The loading flag is set before the coroutine starts, so the UI shows loading right away.
        viewModel.updateState(viewModel.uiState.value.copy(isLoading = true))
        viewModel.viewModelScope.launch { viewModel.submitRequestRefund(param) }
    }
}
