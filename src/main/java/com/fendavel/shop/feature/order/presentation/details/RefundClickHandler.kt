package com.fendavel.shop.feature.order.presentation.details

import androidx.lifecycle.viewModelScope
import app.order.detail.getChatDetails
import kotlinx.coroutines.launch
import order.detail.OrderDetailDataUiModel

/**
 * The order's help button: loads the customer-care chat of this order; the activity opens it once
 * the view model holds it.
 */
class RefundClickHandler(
    private val model: OrderDetailActivity,
    private val orderDetail: OrderDetailDataUiModel
) : (Int) -> Unit {
    override fun invoke(orderId: Int) {
        val viewModel = model.viewModel
        viewModel.viewModelScope.launch {
            viewModel.getChatDetails(chatId = orderId.toLong())
        }
    }
}
