/*
 * Cancels an order with a chosen reason and turns the outcome into payment status state: on
 * success it saves the cancel action and sets where to navigate next, on failure it stops loading
 * and posts a failure effect.
 */
package app.payment.presentation

import app.errors.wrapHttpError
import app.state2.OrderCancelDirection
import app.state2.PaymentEffect
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import com.fendavel.shop.data.orderdata.network.request.OrderCancelRequest

internal class PaymentStatusRequestCancel(
    private val viewModel: PaymentStatusViewModel,
    private val orderId: Int,
    private val reason: OrderCancelReasonItemDataModel
) {
    /**
     * Not declared operator, so callers must write invoke() explicitly rather than calling the
     * instance directly.
     */
    suspend fun invoke() {
        val response = viewModel.orderDataRepository.cancelOrder(
            orderId,
            OrderCancelRequest(reason.id)
        )
        if (response.isSuccess) {
            val payload = response.getOrThrow()

            // Reason id 2 leads to the cart with the cancel payload; any other id leads to the
            // order detail, e.g. id 5 saves change_address.
            if (reason.id == 2) {
                viewModel.preference.saveCancelAction("change_payment_method")
                // Copies the current state and clears the status model so the screen follows
                // requestCancelDirection; with no current state the copy is null.
                viewModel.setPaymentStatusState(
                    viewModel.paymentStatusLiveData.value?.copy(
                        isLoading = false,
                        paymentStatusDataModel = null,
                        requestCancelDirection = OrderCancelDirection.GoToCart(orderId, payload)
                    )
                )
            } else {
                viewModel.preference.saveCancelAction("change_address")
                viewModel.setPaymentStatusState(
                    viewModel.paymentStatusLiveData.value?.copy(
                        isLoading = false,
                        paymentStatusDataModel = null,
                        requestCancelDirection = OrderCancelDirection.GoToOrderDetail(orderId, payload)
                    )
                )
            }
        } else {
            // Only isLoading changes in the current state, and the failure cause is wrapped before
            // it is posted.
            viewModel.setPaymentStatusState(viewModel.paymentStatusLiveData.value?.copy(isLoading = false))
            viewModel.purchaseStatusLiveData.value =
                PaymentEffect.Failure(response.exceptionOrNull()?.wrapHttpError())
        }
    }
}
