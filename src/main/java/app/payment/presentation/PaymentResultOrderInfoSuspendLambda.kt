package app.payment.presentation

import app.state2.OrderDetailState

/**
 * Exactly one callback runs, so the state ends as failure or success.
 */
internal suspend fun PaymentResultViewModel.getOrderInfo(id: Int) {
    orderRepository.fetchOrderDetail(orderId = id)
        .onFailure { mutableState.value = OrderDetailState.FailureState(it) }
        .onSuccess { mutableState.value = OrderDetailState.SuccessState(it) }

}
