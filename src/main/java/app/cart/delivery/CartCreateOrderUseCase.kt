/*
 * Places a cart order and picks the screen the cart moves to next. The payment rule and the
 * platform fee are fetched in parallel. A changed fee dismisses the cart, and a PIN rule hands the
 * request to submitCreateOrder. Otherwise the order is created, stored in the session's latest
 * orders, reported to analytics, and routed to either the order detail or the payment status. Only
 * a failed order creation yields a failure Result.
 */
package app.cart.delivery

import app.cart.domain.CartAnalyticsRepository
import app.cart.domain.CartRepository
import com.fendavel.shop.core.network.model.LatestOrderDataModel
import com.fendavel.shop.core.network.model.OrderItem
import com.fendavel.shop.data.cart.network.param.GetPlatformFeeParam
import com.fendavel.shop.data.cart.network.param.ProductItem
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.fendavel.shop.data.payment.model.PaymentRuleDataModel
import com.fendavel.shop.data.payment.network.model.param.PaymentRuleParam
import com.fendavel.shop.data.payment.network.model.param.PaymentRulePaymentChannel
import app.errors.extractErrorMessage
import app.analytics.events.MultiEngineAnalyticsTracker
import util.orZero
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.cart.model.Cart
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import com.fendavel.shop.core.network.model.VirtualAccountOrderDataModel
import order.datasource.Logger
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.cart.presentation.CartNavigation
import retrofit2.HttpException
import session.UserSession

/**
 * Holds only injected collaborators and keeps no state of its own; the session and preferences
 * supply the analytics identifiers and the stored list of latest orders.
 */
class CartCreateOrderUseCase @Inject constructor(
    private val dispatchers: CoroutineDispatcher,
    private val userSession: UserSession,
    private val preference: AppPreferences,
    private val paymentRepository: PaymentApi,
    private val orderRepository: OrderDataRepository,
    private val cartRepository: CartRepository,
    private val cartAnalyticsRepository: CartAnalyticsRepository,
    private val orderAnalytics: MultiEngineAnalyticsTracker,
    private val orderAnalyticRepository: Logger
) {
    /**
     * Returns Result.failure only when createOrder fails, and every other outcome is a success
     * carrying a CartNavigation target; exceptions thrown by the repository calls are not caught
     * here.
     */
    suspend operator fun invoke(
        cartProducts: List<Cart>,
        requestBody: CreateOrderRequest,
        isDeliveryEstimationAvailable: Boolean,
        isFromOrderNow: Boolean,
        eventSourceErrorOrderBroadcast: String
    ): Result<CartNavigation> {
        return withContext(dispatchers) {
            // Both requests start at once as children of the withContext scope and are awaited
            // below, so an exception in one cancels the other and leaves invoke.
            val deferredPaymentRule = async {
                if (!isFromOrderNow) {
                    paymentRepository.getPaymentRule(
                        PaymentRuleParam(
                            amount = requestBody.orderTotalPrice.toIntOrNull().orZero(),
                            paymentChannel = PaymentRulePaymentChannel(
                                listOf(requestBody.orderPaymentCode)
                            ),
                            paymentType = "MARKETPLACE"
                        )
                    )
                } else {
                    // The order-now path makes no payment rule request and returns a successful
                    // model built from two false flags.
                    Result.success(PaymentRuleDataModel(false, false))
                }
            }
            val deferredGetPlatformFee = async {
                cartRepository.getPlatformFee(
                    id = requestBody.hubId,
                    getPlatformFeeParam = GetPlatformFeeParam(
                        channelCode = requestBody.orderPaymentCode,
                        productItems = requestBody.orderLineItems.map { lineItem ->
                            ProductItem(
                                productId = lineItem.orderItemProductId,
                                productQuantity = lineItem.orderItemProductQuantity
                            )
                        }
                    )
                )
            }
            val getPlatformFeeResult = deferredGetPlatformFee.await()
            val paymentRuleResult = deferredPaymentRule.await()

            // Platform fees that differ from the ones in the request dismiss the order
            if (getPlatformFeeResult.isSuccess) {
                val platformFee = getPlatformFeeResult.getOrThrow()
                // If the server's packaging fee is 2000 and the request carries 1500, the cart is
                // dismissed before any order is created. A failed fee request skips this check
                // entirely.
                val isPackageFeeChanged = platformFee.packageFee.fee != requestBody.packagingFee.orZero()
                val isPaymentFeeChanged = platformFee.paymentFee.fee != requestBody.paymentFee.orZero()
                if (isPackageFeeChanged || isPaymentFeeChanged) return@withContext Result.success(
                    CartNavigation.Dismiss
                )
            }

            // A PIN rule hands the request to submitCreateOrder and returns Home, with no
            // createOrder, session saving or analytics. A failed rule request falls through to
            // normal creation.
            if (
                paymentRuleResult.isSuccess && paymentRuleResult.getOrNull()?.isUsePin == true
            ) {
                orderRepository.submitCreateOrder(requestBody)
                return@withContext Result.success(CartNavigation.Home)
            }
            val orderRequest = if (isFromOrderNow) {
                // The cached orders replace the request when present, and a null cache falls back
                // to requestBody.
                orderRepository.getCachedOrders() ?: requestBody
            } else {
                requestBody
            }
            // The sync runs before each createOrder, on both the cached and the plain request
            // path.
            orderRepository.syncOrders()
            val resultOrder = orderRepository.createOrder(orderRequest)
            // A non-HTTP error is logged with an empty code, and an HTTP error with its status
            // text such as "422". The message is prefixed with the caller's event source and " -
            // ".
            resultOrder.onFailure { throwable ->
                orderAnalyticRepository.error(
                    if (throwable is HttpException) throwable.response()?.code().toString() else "",
                    eventSourceErrorOrderBroadcast + " - " + throwable.extractErrorMessage(),
                    throwable
                )
                return@withContext Result.failure(throwable)
            }
            val createOrder = resultOrder.getOrThrow()
            // The id is 0 when the normal orders or their id are missing, and that 0 then flows
            // into the session entry, the analytics and the navigation.
            val orderId = createOrder.getNormalOrders()?.getOrderId().orZero()

            // Revenue always comes from requestBody, even when a cached request was sent, and it
            // is null when the total is not numeric.
            val revenue = requestBody.orderTotalPrice.toDoubleOrNull()
            withContext(dispatchers) {
                // The order is stored in the session before analytics run and before navigation is
                // chosen.
                saveOrderDataCoroutine(
                    orderId = orderId,
                    revenue = revenue,
                    transactionId = createOrder.getNormalOrders()?.getOrderId().orZero(),
                    paymentChannelCode = requestBody.orderPaymentChannel,
                    orderStatus = createOrder.getNormalOrders()?.getOrderStatus(),
                    productCart = cartProducts,
                    isDeliveryEstimationAvailable = isDeliveryEstimationAvailable
                )
            }

            // This model is read only by the Branch purchase event on the payment-status path.
            val latestOrderData = LatestOrderDataModel(
                isSuper = isDeliveryEstimationAvailable,
                orderStatus = createOrder.getNormalOrders()?.getOrderStatus(),
                orders = cartProducts.map {
                    OrderItem(
                        productId = it.productId,
                        productPrice = it.productPrice,
                        productQuantity = it.productQuantity,
                        productName = it.productName
                    )
                },
                orderId = createOrder.getNormalOrders()?.getOrderId().orZero(),
                revenue = requestBody.orderTotalPrice.toDoubleOrNull(),
                transactionId = createOrder.getNormalOrders()?.getOrderId().orZero(),
                submitted = false
            )
            val paymentMethod = createOrder.getNormalOrders()?.getOrderPayment()?.paymentMethod
            // Shipping text "5000" counts as a delivery price, while missing or non-numeric text
            // goes through orZero and is not above 0.
            val hasTotalDeliveryPrice = createOrder.getSpecialOrders()?.getOrderTotalShipping()?.toIntOrNull().orZero() > 0
            var isGoToPaymentStatus = paymentMethod.equals(
                other = "Astro Point",
                ignoreCase = true
            ) || hasTotalDeliveryPrice

            // Either condition still needs the created order's total to equal the exact text "0".
            isGoToPaymentStatus =
                isGoToPaymentStatus &&
                        createOrder.getNormalOrders()?.getOrderTotalPrice() == "0"

            // The check reads orderRequest, which may be the cached request and not requestBody.
            val isSaldoAstroCode = orderRequest.orderPaymentCode == "SALDO_ASTRO"

            // New buyers get the first purchase event, other buyers the regular purchase event
            if (userSession.getCustomerInfo()?.isNewBuyer == true) {
                cartAnalyticsRepository.trackFirstInitiatePurchase(
                    preference.getGoogleAnalyticsClientId(),
                    orderId.toString(),
                    userSession.getUserId(),
                    userSession.getCustomerAddress()?.locationId.toString(),
                    preference.getInstanceId(),
                    orderId.toString(),
                    userSession.getCustomerInfo()?.isNewBuyer ?: false,
                    userSession.getCustomerInfo()?.isFraud ?: false,
                    isDeliveryEstimationAvailable
                )
            } else {
                cartAnalyticsRepository.trackInitiatePurchase(
                    preference.getGoogleAnalyticsClientId(),
                    orderId.toString(),
                    userSession.getUserId(),
                    userSession.getCustomerAddress()?.locationId.toString(),
                    preference.getInstanceId(),
                    orderId.toString(),
                    userSession.getCustomerInfo()?.isNewBuyer ?: false,
                    userSession.getCustomerInfo()?.isFraud ?: false,
                    isDeliveryEstimationAvailable
                )
            }

            // This call is reached only after a successful creation, because a failed attempt
            // returns before it.
            orderAnalyticRepository.clear()

            // For example, a card payment with no shipping opens the order detail. A SALDO_ASTRO
            // payment always goes to payment status, whatever its total.
            if (
                !isGoToPaymentStatus &&
                !isSaldoAstroCode
            ) {
                return@withContext Result.success(
                    CartNavigation.GoToOrderDetail(
                        orderId = createOrder.getNormalOrders()?.getOrderId().orZero()
                    )
                )
            }

            // The Branch purchase event is sent only on the payment-status path, before that
            // navigation is returned.
            withContext(dispatchers) {
                latestOrderData.analyticsBranchPurchaseCoroutine()
            }

            Result.success(
                CartNavigation.GoToPaymentStatus(
                    orderId = createOrder.getNormalOrders()?.getOrderId().orZero()
                )
            )
        }
    }

    /**
     * Keeps the new order in the session's latest orders, at most five with the oldest dropped
     * first and not yet submitted, so the purchase event can be sent for it once.
     */
    private suspend fun saveOrderDataCoroutine(
        orderId: Int,
        revenue: Double?,
        transactionId: Int,
        paymentChannelCode: String,
        orderStatus: String?,
        productCart: List<Cart>,
        isDeliveryEstimationAvailable: Boolean
    ) {
        // Here OrderItem is built positionally as id, quantity, price, name, while invoke builds
        // it with named arguments.
        val order = LatestOrderDataModel(
            isSuper = isDeliveryEstimationAvailable,
            orderStatus = orderStatus,
            orders = productCart.map {
                OrderItem(it.productId, it.productQuantity, it.productPrice, it.productName)
            },
            transactionId = transactionId,
            revenue = revenue,
            orderId = orderId,
            submitted = false
        )
        // With five orders already stored, appending makes six, and takeLast(5) keeps the newest
        // five. A missing stored list starts from empty.
        val orders = userSession.virtualAccountOrderData?.data.orEmpty() + order
        userSession.saveVirtualAccountOrderData(VirtualAccountOrderDataModel(orders.takeLast(5)))
    }

    /**
     * Sends the Branch purchase event of this order once, as the order detail does on payment.
     */
    private suspend fun LatestOrderDataModel.analyticsBranchPurchaseCoroutine() =
        BranchPurchaseAnalyticsUseCase(dispatchers, userSession, preference, orderAnalytics)(orderId.orZero())
}
