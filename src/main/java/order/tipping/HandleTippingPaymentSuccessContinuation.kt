/*
 * Sets the payment rule state after the tipping payment succeeds. The callback use case's result
 * becomes Success on success and Empty on failure.
 */
package order.tipping

import app.state.results.OrderDetailState
import com.fendavel.shop.feature.order.presentation.tipping.TippingViewModel

/**
 * Handles the order detail callback for tipping payment success.
 */
suspend fun TippingViewModel.handleTippingPaymentSuccessCallback(orderId: Int) {
    // Unlike fetchOrderDetail, this result is used as the data model directly, with no mapper
    // step.
    val orderDetailResult = tippingCallbackUseCase(orderId)
    if (orderDetailResult.isSuccess) {
        // getOrThrow cannot throw here because isSuccess was checked first.
        val orderDetailMapper = orderDetailResult.getOrThrow()
        _paymentRuleState.value =
            OrderDetailState.Success(
                orderDetailDataModel = orderDetailMapper
            )
    } else {
        val errorMessage = orderDetailResult.exceptionOrNull()
        errorMessage?.message
        _paymentRuleState.value = OrderDetailState.Empty
    }
}
