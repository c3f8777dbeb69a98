/*
 * Builds a payment status model for an order by starting both repository requests on the IO
 * dispatcher and then waiting for both. Only the payment status result decides whether the call
 * succeeds; the cancel reason's value or error travels inside the model.
 */
package app.payment.card

import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetPaymentStatusUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val orderDataRepository: OrderDataRepository,
) {
    suspend operator fun invoke(orderId: Int): Result<GetPaymentStatusModel> {
        return withContext(ioDispatcher){
            // Both requests start before either is awaited, so the wait is the slower of the two,
            // not their sum.
            val paymentStatusResponseDeferred= async { orderDataRepository.fetchPaymentStatus(orderId) }
            val cancelOrderReasonDeferred = async{ orderDataRepository.getCancelOrderReason() }
            val cancelOrderReason = cancelOrderReasonDeferred.await()
            val paymentStatusResponse = paymentStatusResponseDeferred.await()
            // A failed cancel reason is passed on with the model; only a failed payment status fails the call
            if (paymentStatusResponse.isFailure) {
                // Falls back to a bare Throwable in case the failure carries no exception.
                Result.failure(paymentStatusResponse.exceptionOrNull() ?: Throwable())
            } else {
                Result.success(
                    GetPaymentStatusModel(
                        paymentStatusResponse.getOrThrow(),
                        cancelOrderReason.getOrNull(),
                        cancelOrderReason.exceptionOrNull(),
                    )
                )
            }
        }
    }
}
