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
     * Lives on the instance, so it carries over between invoke calls. Starting at 1 against a
     * limit of 5, a fresh instance allows 6 fetches and 5 waits of 2 seconds.
     */
    private var retryCount = 1

    suspend operator fun invoke(orderId: Int): Result<OrderDetailDataUiModel> =
        withContext(coroutineDispatchers) {
            val getOrderDetailNetworkResult = orderDataRepository.fetchOrderDetailNetwork(
                orderId
            )
            // A network failure is returned at once and does not count as a retry.
            if (getOrderDetailNetworkResult.isFailure) {
                return@withContext Result.failure(
                    getOrderDetailNetworkResult.exceptionOrNull() ?: Throwable()
                )
            }
            val orderDetailResponse = getOrderDetailNetworkResult.getOrThrow()
            // Poll again while the tip payment is still pending, up to the retry limit
            if (orderDetailResponse.orderTipping?.paymentStatus == "Waiting Payment") {
                if (retryCount > maxRetryCount)
                    return@withContext Result.failure(
                        getOrderDetailNetworkResult.exceptionOrNull() ?: Throwable()
                    )
                retryCount++
                delay(2000L)
                // The retry goes through invoke, which runs withContext again and fetches the
                // order again.
                return@withContext invoke(orderId)
            } else {
                return@withContext Result.success(
                    orderDetailMapper.map(
                        orderDetailResponse
                    )
                )
            }
        }
}
