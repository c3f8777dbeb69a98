/*
 * Places a card order. Card details and payment channels are fetched together on the IO
 * dispatcher, and the channel whose code matches the card key is chosen. The caller's request is
 * then filled with card and channel data, the order is created, and its payment status is fetched.
 * Every failure is logged through Logger and returned as Result.failure instead of being thrown.
 * Only a run where every step succeeds clears the logger and yields CreateOrderResult.Success.
 */
package app.payment.card

import app.payment.CardApi
import app.payment.PaymentApi
import com.fendavel.shop.data.orderdata.model.CreateOrderResponseModel
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import util.orZero
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import order.datasource.Logger
import java.util.Locale

class XenditPaymentUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val cardRepository: CardApi,
    private val orderRepository: OrderDataRepository,
    private val paymentRepository: PaymentApi,
    private val orderAnalyticRepository: Logger
) {

    suspend operator fun invoke(
        userCardId: Int,
        orderRequest: CardCreateOrderRequest,
        secondFactorXendit: String
    ): Result<CreateOrderResult> {
        return withContext(ioDispatcher) {
            // Both lookups start before either is awaited, so they run at the same time, and
            // awaiting the card first adds no delay.
            val deferredDetailCard = async { cardRepository.getCardDetail(userCardId) }
            val deferredPaymentOptions = async { paymentRepository.getPaymentChannels() }

            val cardResult = deferredDetailCard.await()
            val paymentOptionsResult = deferredPaymentOptions.await()
            when {
                cardResult.isFailure || paymentOptionsResult.isFailure -> {
                    // When both lookups fail, the card error is the one reported. A bare Throwable
                    // is used only if neither result carries an exception.
                    val e: Throwable = cardResult.exceptionOrNull() ?: paymentOptionsResult.exceptionOrNull() ?: Throwable()
                    Logger.LoggerHelper.logError(orderAnalyticRepository, e ?: Throwable(), "xendit payment status")
                    Result.failure(e)
                }

                else -> {
                    val detailCard: DetailCardDataModel = cardResult.getOrThrow()
                    // Picks the payment channel whose code matches the card's key; if none does,
                    // that is logged and returned as a failure
                    val xenditCardPayment = paymentOptionsResult.getOrThrow()
                        .firstOrNull {
                            // The match is case-sensitive, so a channel code "VISA" does not match
                            // a card key "visa", and that run ends in the failure branch below.
                            it.paymentChannelCode.equals(detailCard.cardKey, ignoreCase = false)
                        } ?: run {
                            val e = NoSuchElementException("No payment channel matches the card key")
                            Logger.LoggerHelper.logError(orderAnalyticRepository, e, "xendit payment channel")
                            // Returning from withContext ends the whole invocation here, so no
                            // order is created without a matched channel.
                            return@withContext Result.failure(e)
                        }
                    try {
                        // The copy keeps every other field of the caller's request. The payment
                        // code becomes "cc", and a missing channel id is sent as 0.
                        val orderPayload = orderRequest.copy(
                            orderPaymentChannel = detailCard.type,
                            orderPaymentCode = "CC".lowercase(Locale.getDefault()),
                            orderPaymentChannelId = xenditCardPayment.paymentChannelId ?: 0,
                            orderCcNumber = detailCard.cardNumber,
                            orderCcAuthId = secondFactorXendit
                        )
                        val orderResult = orderRepository.createCardOrder(orderPayload)

                        when {
                            orderResult.isFailure -> {
                                val e: Throwable = orderResult.exceptionOrNull() ?: Throwable()
                                val message: String = orderResult.exceptionOrNull()?.message.orEmpty()
                                // The error message, or an empty string if there is none, is sent
                                // as a warning with the channel name before the error itself is
                                // logged.
                                orderAnalyticRepository.warn(message, xenditCardPayment.paymentChannelName.orEmpty())
                                Logger.LoggerHelper.logError(orderAnalyticRepository, e ?: Throwable(), "xendit order request")
                                Result.failure(e)
                            }

                            else -> {
                                val createOrderResult: CreateOrderResponseModel = orderResult.getOrThrow()
                                // If there are no normal orders or no id, the null is passed to
                                // orZero, and status is fetched for that id rather than ending in
                                // failure.
                                val orderId: Int = createOrderResult.getNormalOrders()?.getOrderId().orZero()
                                val paymentStatusResult: Result<PaymentStatusDataModel> = orderRepository.fetchPaymentStatus(orderId)

                                when {
                                    paymentStatusResult.isFailure -> {
                                        val e: Throwable? = paymentStatusResult.exceptionOrNull()
                                        Logger.LoggerHelper.logError(orderAnalyticRepository, e ?: Throwable(), "xendit payment status")
                                        Result.failure(e ?: Throwable())
                                    }

                                    else -> {
                                        // The logger is cleared only here, after the order and its
                                        // status have both succeeded.
                                        orderAnalyticRepository.clear()
                                        val paymentStatus: PaymentStatusDataModel = paymentStatusResult.getOrThrow()
                                        Result.success(CreateOrderResult.Success(createOrderResult, paymentStatus))
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // This catches exceptions thrown while building or creating the order or
                        // fetching its status, and returns them as a failure.
                        Logger.LoggerHelper.logError(orderAnalyticRepository, e ?: Throwable(), "xendit general error")
                        Result.failure(e)
                    }
                }
            }
        }
    }
}
