/*
 * When a phone number is picked, this starts loading chat details for the current order in the
 * view model's scope. It also stores the number in shared Compose state.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.order.detail.getChatDetails
import kotlinx.coroutines.launch
import order.detail.OrderDetailDataUiModel

class OnPhoneNumberSelected(
    private val activity: OrderDetailActivity,
    private val orderState: () -> OrderDetailDataUiModel,
    private val phoneState: MutableState<String>

): Function1<String, Unit> {
    override fun invoke(phoneNumber: String) {
        val viewModel = activity.viewModel
        // The order is read through the lambda on each call, so the current order is used. A null
        // id becomes chat id 0.
        val orderId = orderState().orderId?.toLong() ?: 0L
        viewModel.viewModelScope.launch {
            viewModel.getChatDetails(
                chatId = orderId
            )
        }
        // launch returns at once, so the number is stored without waiting for the chat details.
        phoneState.value = phoneNumber
    }

}
