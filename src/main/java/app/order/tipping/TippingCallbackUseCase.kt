package app.order.tipping

import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import order.detail.OrderDetailDataUiModel
import order.mapper.OrderDetailMapper

/**
 * Fetches the order detail, fetching again while the tip payment status is "Waiting Payment".
 */
class TippingCallbackUseCase(
    private val coroutineDispatchers: CoroutineDispatcher,
    private val orderDataRepository: OrderDataRepository,
    private val orderDetailMapper: OrderDetailMapper
) {
    private val maxRetryCount = 5
    /**
     * Lives on the instance and carries over between the retry invoke calls of one fetch; it is
     * set back to 1 whenever a call returns. Starting at 1 against a limit of 5, each fetch
     * allows 6 fetches and 5 waits of 2 seconds.
     */
    private var retryCount = 1

    suspend operator fun invoke(orderId: Int): Result<OrderDetailDataUiModel> =
        withContext(coroutineDispatchers) {
            val getOrderDetailNetworkResult = orderDataRepository.fetchOrderDetailNetwork(
                orderId
            )
            // A network failure is returned at once and does not count as a retry.
            if (getOrderDetailNetworkResult.isFailure) {
                retryCount = 1
                return@withContext Result.failure(
                    getOrderDetailNetworkResult.exceptionOrNull() ?: Throwable()
                )
            }
            val orderDetailResponse = getOrderDetailNetworkResult.getOrThrow()
            // Poll again while the tip payment is still pending, up to the retry limit
            if (orderDetailResponse.orderTipping?.paymentStatus == "Waiting Payment") {
                if (retryCount > maxRetryCount) {
                    retryCount = 1
                    return@withContext Result.failure(
                        getOrderDetailNetworkResult.exceptionOrNull() ?: Throwable()
                    )
                }
                retryCount++
                delay(2000L)
                // The retry goes through invoke, which runs withContext again and fetches the
                // order again.
                return@withContext invoke(orderId)
            } else {
                retryCount = 1
                return@withContext Result.success(
                    orderDetailMapper.map(
                        orderDetailResponse
                    )
                )
            }
        }
}
