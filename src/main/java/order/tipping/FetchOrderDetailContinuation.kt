/*
 * Loads an order's detail from the network and publishes the mapped model on the payment rule
 * state, or Empty on failure. When the mapped tipping payment status is "Waiting Payment", it
 * starts the cancel call separately.
 */
package order.tipping

import androidx.lifecycle.viewModelScope
import app.state.results.OrderDetailState
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel
import kotlinx.coroutines.launch

/**
 * Fetches order detail and cancels the tipping while its payment is still pending.
 */
suspend fun TippingViewModel.fetchOrderDetail(orderId: Int) {
    val result = orderRepository.fetchOrderDetailNetwork(orderId = orderId)
    val error = result.exceptionOrNull()
    if (error == null) {
        val orderDetail = result.getOrThrow()
        val orderDetailMapper = orderDetailUiModelMapper.map(orderDetail)
        _paymentRuleState.value =
            OrderDetailState.Success(
                orderDetailDataModel = orderDetailMapper
            )

        // The match is exact. A null orderTipping or any other status skips the cancel.
        when (orderDetailMapper.orderTipping?.paymentStatus) {
            "Waiting Payment" -> viewModelScope.launch(baseDispatchers.io()) {
                cancelOrderTipping(orderId)
            }
        }
    } else {
        error.message
        _paymentRuleState.value = OrderDetailState.Empty
    }
}
