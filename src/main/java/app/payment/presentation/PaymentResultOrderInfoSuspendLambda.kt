/*
 * Fetches an order's detail by id and publishes it as a success state, or publishes the throwable
 * as a failure state.
 */
package app.payment.presentation

import app.state2.OrderDetailState

internal suspend fun PaymentResultViewModel.getOrderInfo(id: Int) {
    orderRepository.fetchOrderDetail(orderId = id)
        .onFailure { mutableOrderState.value = OrderDetailState.FailureState(it) }
        .onSuccess { mutableOrderState.value = OrderDetailState.SuccessState(it) }

}
