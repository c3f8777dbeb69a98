/*
 * Places a card order paid through Midtrans and returns its outcome as a Result. It first loads
 * the saved card's detail and the list of payment channels at the same time on the IO dispatcher.
 * Then it picks the channel whose code equals the card key and requests a Midtrans token. With
 * that token it creates the order, fetches the payment status and stores a latest-order snapshot
 * in the user session. A failure at any step is logged and returned as a failed Result right away,
 * and the later steps never run; the token request also reports a success or error metric.
 */
package app.payment.card

import app.payment.CardApi
import app.payment.MidtransApi
import app.payment.PaymentApi
import session.UserSession
import util.orZero
import com.fendavel.shop.core.network.model.LatestOrderDataModel
import com.fendavel.shop.core.network.model.OrderItem
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsParam
import com.fendavel.shop.data.payment.network.model.param.PaymentMetricsTagParam
import com.fendavel.shop.data.payment.network.model.response.MidtransTokenResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import order.datasource.Logger

class MidtransPaymentUseCase(
    val ioDispatcher: CoroutineDispatcher,
    val midtransRepository: MidtransApi,
    val cardRepository: CardApi,
    val orderRepository: OrderDataRepository,
    val paymentRepository: PaymentApi,
    val orderAnalyticRepository: Logger,
    val userSession: UserSession
) {

    /**
     * Sends one payment metric for the Midtrans token call. The metric name follows the success
     * flag, and the log field carries either the token response or the exception. The caller
     * passes tokenResult.isSuccess as the flag, so the flag and the Result agree.
     */
    private suspend fun postMidtransGetTokenMetrics(
        success: Boolean,
        result: Result<MidtransTokenResponse>
    ) = paymentRepository.getPaymentMetrics(
        PaymentMetricsParam(
            metricsTag = PaymentMetricsTagParam(
                metricName = if (success) {
                    "app.midtrans.card.token.success"
                } else {
                    "app.midtrans.card.token.error"
                },
                pgApi = "v2/token",
                pg = "Midtrans"
            ),
            log = if (success) {
                // On success, a response whose tokenId is null stands in if the Result holds no
                // value.
                result.getOrNull() ?: MidtransTokenResponse(
                    tokenId = null
                )
            } else {
                // On failure, a bare Throwable stands in if the Result carries no exception.
                result.exceptionOrNull() ?: Throwable()
            }
        )
    )


    /**
     * skipThreeDsMechanism only chooses which stored card token is sent to Midtrans. isSuperUser
     * and carts go only into the saved latest-order snapshot. grossAmount is passed unchanged to
     * the token request.
     */
    suspend operator fun invoke(
        cardId: Int,
        grossAmount: String,
        createOrderRequest: CardCreateOrderRequest,
        skipThreeDsMechanism: Boolean,
        isSuperUser: Boolean,
        carts: List<Cart>
    ): Result<CreateOrderResult> =
        withContext(ioDispatcher) {
            // The card detail and the channel list do not depend on each other, so both requests
            // start before either one is awaited.
            val detailCardDefer = async {
                cardRepository.getCardDetail(cardId)
            }
            val paymentOptionsDefer = async {
                paymentRepository.getPaymentChannels()
            }

            val detailCardResult = detailCardDefer.await()
            val paymentChannelsResult = paymentOptionsDefer.await()
            // If both lookups fail, the card detail error is the one logged and returned. A bare
            // Throwable is used only when neither Result carries an exception.
            if (detailCardResult.isFailure || paymentChannelsResult.isFailure) {
                val fail =
                    detailCardResult.exceptionOrNull()
                        ?: (paymentChannelsResult.exceptionOrNull() ?: Throwable())
                Logger.LoggerHelper.logError(orderAnalyticRepository, fail, "midtrans payment status")
                return@withContext Result.failure(fail)
            }

            val detailCard = detailCardResult.getOrThrow()
            val paymentChannels = paymentChannelsResult.getOrThrow()
            // When no channel code matches the card key exactly, with case counted, a
            // NoSuchElementException is logged and returned as a failed Result.
            val midtransPaymentChannel =
                paymentChannels.firstOrNull { it.paymentChannelCode.equals(detailCard.cardKey, ignoreCase = false) }
                    ?: run {
                        // Returning here stops the flow before any token is requested, so no
                        // metric is sent for this case.
                        val fail = NoSuchElementException("No payment channel matches the card key")
                        Logger.LoggerHelper.logError(orderAnalyticRepository, fail, "midtrans payment channel")
                        return@withContext Result.failure(fail)
                    }
            // Chooses midtransSkipThreeDsToken when skipThreeDsMechanism is true and midtransToken
            // otherwise.
            when (true) {
                skipThreeDsMechanism -> detailCard.midtransSkipThreeDsToken
                else -> detailCard.midtransToken
            }.let { midtransToken ->
                val tokenResult = midtransRepository.requestMidtransToken(
                    grossAmount,
                    midtransToken
                )
                // The metric is posted before the failure check, so both failed and successful
                // token calls are reported.
                postMidtransGetTokenMetrics(
                    success = tokenResult.isSuccess,
                    result = tokenResult
                )
                if (tokenResult.isFailure) {
                    val fail = tokenResult.exceptionOrNull() ?: Throwable()
                    Logger.LoggerHelper.logError(orderAnalyticRepository, fail, "midtrans auth")
                    return@withContext Result.failure(fail)
                }

                // Copies the caller's request and fills in the card fields. The card number, the
                // Midtrans tokenId as the auth id, the card type as the channel and the code "cc"
                // are set. The channel id falls back to 0 when the matched channel has none.
                tokenResult.getOrThrow().let { token ->
                    createOrderRequest.copy(
                        orderCcNumber = detailCard.cardNumber,
                        orderCcAuthId = token.tokenId,
                        orderPaymentChannel = detailCard.type,
                        orderPaymentCode = "CC".lowercase(),
                        orderPaymentChannelId = midtransPaymentChannel.paymentChannelId ?: 0
                    ).let { request ->
                        orderRepository.createCardOrder(
                            request
                        ).let { orderResult ->
                            if (orderResult.isFailure) {
                                val fail = orderResult.exceptionOrNull()
                                // Before the error is logged, a warning is written with the
                                // exception message as its tag and the channel name as its
                                // message. Each falls back to an empty string when null.
                                orderAnalyticRepository.warn(
                                    tag = fail?.message.orEmpty(),
                                    message = midtransPaymentChannel.paymentChannelName ?: ""
                                )
                                val fail2 = orderResult.exceptionOrNull() ?: Throwable()
                                Logger.LoggerHelper.logError(orderAnalyticRepository, fail2, "midtrans order request"
                                )
                                return@withContext Result.failure(fail2)
                            }

                            // The order id comes from getNormalOrders().getOrderId() and is passed
                            // through orZero. The same value is used for the status fetch and
                            // twice in the snapshot.
                            orderResult.getOrThrow().let { orderResponse ->
                                orderResponse.getNormalOrders()?.getOrderId().orZero().let { orderId ->
                                    orderRepository.fetchPaymentStatus(
                                        orderId
                                    ).let { paymentStatusResult ->
                                        if (paymentStatusResult.isFailure) {
                                            val fail =
                                                paymentStatusResult.exceptionOrNull() ?: Throwable()
                                            Logger.LoggerHelper.logError(orderAnalyticRepository, fail, "midtrans payment status"
                                            )
                                            return@withContext Result.failure(fail)
                                        }

                                        // Inside run, this is the payment status response, which
                                        // is returned in the Success result.
                                        paymentStatusResult.getOrThrow().run {
                                            val orderStatus =
                                                orderResponse.getNormalOrders()?.getOrderStatus()

                                            LatestOrderDataModel(
                                                isSuperUser,
                                                orderStatus,
                                                carts.map { cart ->
                                                    OrderItem(
                                                        productId = cart.productId,
                                                        productQuantity = cart.productQuantity,
                                                        productPrice = cart.productPrice,
                                                        productName = cart.productName
                                                    )
                                                },
                                                orderId,
                                                createOrderRequest.orderTotalPrice.toDoubleOrNull(),
                                                orderId,
                                                false
                                            ).let {
                                                userSession.saveLatestOrderNonVA(it)
                                            }

                                            // The logger is cleared only on this success path; the
                                            // failure branches above leave it as it is.
                                            orderAnalyticRepository.clear()
                                            return@withContext Result.success(
                                                CreateOrderResult.Success(
                                                    createOrderResponse = orderResponse,
                                                    paymentStatus = this
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
}
