package com.fendavel.shop.feature.order.presentation.details

import androidx.lifecycle.viewModelScope
import app.order.detail.reorder
import kotlinx.coroutines.launch
import order.detail.OrderDetailDataUiModel

/**
 * The order's reorder button: puts the order's products into the cart again, keeping what the cart
 * already holds. The activity opens the cart once the view model reports the reorder done.
 */
class CancelClickHandler(
    private val model: OrderDetailActivity,
    private val orderDetail: OrderDetailDataUiModel
) : (Int) -> Unit {
    override fun invoke(orderId: Int) {
        val viewModel = model.viewModel
        viewModel.viewModelScope.launch {
            viewModel.reorder(orderDetail.orderLineItems.orEmpty().filterNotNull(), shouldReplaceCart = false)
        }
    }
}
