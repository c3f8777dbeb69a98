/*
 * Asks the repository for the payment decision on a card result and turns it into the next card
 * state. The network calls run on Dispatchers.IO, and the LiveData writes happen back on the
 * caller's context after each withContext returns. A failed decision clears loading and puts the
 * error message into the callback URL field. A "cancel" decision also cancels the order before the
 * state is written, and any other decision is simply stored.
 */
package app.payment.presentation

import com.fendavel.shop.data.orderdata.network.request.OrderCancelRequest
import com.fendavel.shop.data.payment.model.MidtransPostMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PaymentCallbackViewModel.setPaymentDecision(
    orderId: Int,
    cardState: MidtransPostMessageModel
) {
    val paymentDecisionResult = withContext(Dispatchers.IO) {
        paymentRepository.getPaymentDecision(orderId, cardState)
    }
    if (paymentDecisionResult.isFailure) {
        val currentCardState = mutableCardState.value
        // If no card state has been set yet, copy yields null and the state stays null.
        mutableCardState.value = currentCardState?.copy(loading = false)
        val throwable = paymentDecisionResult.exceptionOrNull()
        // An exception without a message publishes an empty string.
        val errorMessage = throwable?.message ?: ""
        mutableCallbackUrl.value = errorMessage
    } else {
        val paymentDecisionDataModel = paymentDecisionResult.getOrNull()
        val action = paymentDecisionDataModel?.action
        val cancelOrder = "cancel"
        val cancelAction = action == cancelOrder
        // A "cancel" decision cancels the order before the card state is updated.
        if (cancelAction) {
            val cancelOrderResult =
                withContext(Dispatchers.IO) {
                    orderDataRepository.cancelOrder(
                        orderId,
                        OrderCancelRequest(3)
                    )
                }

            // A failed cancellation gives an empty message, so with action "cancel" and a failing
            // call the state becomes isCancelOrderFinish = false and cancellationMessage = "".
            val message = cancelOrderResult.getOrNull()?.message ?: ""

            val cancelStatus = cancelOrderResult.isSuccess

            val cardState = mutableCardState.value?.copy(
                loading = false,
                isCancelOrderFinish = cancelStatus,
                cancellationMessage = message,
                paymentDecision = paymentDecisionDataModel,
            )
            mutableCardState.value = cardState
        } else {
            val cardState =
                mutableCardState.value?.copy(loading = false, paymentDecision = paymentDecisionDataModel)
            mutableCardState.value = cardState
        }
    }
}
