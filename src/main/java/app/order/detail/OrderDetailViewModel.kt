package app.order.detail

import analytics.CommonPropertyModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.MultiEngineAnalyticsTracker
import app.analytics.events.PaymentDetailsEvent
import app.analytics.events.SiteViewEvent
import app.analytics.events.SiteViewFourthEvent
import app.dispatchers.BaseDispatchers
import app.loyalty3.LoyaltyRepository
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.order.tipping.ReorderUseCase
import app.prefs.AppPreferences
import app.refund.mapper.RefundListDataMapper
import session.UserSession
import app.state.results.ChatDetailState
import app.state.results.ChatListState
import app.state.results.OrderDetailState
import app.state.results.OrderSettingState
import app.state.results.ProductListState
import app.state.results.ResultState
import app.state.results.ShareReferralState
import app.state.results.ShareState
import util.orZero
import com.fendavel.shop.data.orderdata.model.OrderStatus
import com.fendavel.shop.data.orderdata.model.RefundPointDataModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import customer.api.CustomerAddressApi
import driver.chat.api.GarlaLiaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import order.datasource.OrderSettingRepository
import order.datasource.RefundRepository
import order.detail.OrderDetailDataUiModel
import order.detail.OrderDetailDataUiModel.OrderCustomerAddress
import order.mapper.OrderDetailMapper

/**
 * Drives the order detail screen: loads the order, emits its state, and logs purchase and click
 * analytics from the same response.
 */
class OrderDetailViewModel(
    private val orderRepository: OrderDataRepository,
    private val orderSettingRepository: OrderSettingRepository,
    private val customerDataRepository: CustomerAddressApi,
    private val refundRepository: RefundRepository,
    private val baseDispatchers: BaseDispatchers,
    private val orderDetailUiModelMapper: OrderDetailMapper,
    private val refundListDataMapper: RefundListDataMapper,
    private val reorderUseCase: ReorderUseCase,
    private val garlaLiaRepository: GarlaLiaRepository,
    private val userSession: UserSession,
    private val appPreference: AppPreferences,
    private val orderAnalytics: MultiEngineAnalyticsTracker,
    private val loyaltyRepository: LoyaltyRepository,
    internal val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase
) : ViewModel() {

    private val _orderDetailState = MutableStateFlow<OrderDetailState>(OrderDetailState.Loading)
    val orderDetailState: StateFlow<OrderDetailState>
        get() = _orderDetailState

    private val _stepState = MutableStateFlow<ShareState>(ShareState.Loading)

    private val _cancelRequestState = MutableStateFlow<ChatDetailState>(ChatDetailState.Empty)

    private val _cancelState = MutableStateFlow<ShareReferralState>(ShareReferralState.Loading)

    private val isLoading = MutableStateFlow<Boolean>(false)

    private val _refundListState = MutableStateFlow<ChatListState>(ChatListState.Loading)

    private val _paymentState = MutableStateFlow<OrderSettingState>(OrderSettingState.Loading)

    private val errorState = MutableStateFlow<String?>(null)

    private val _refundBalanceState = MutableStateFlow(RefundPointDataModel(0))

    private val _reorderState = MutableStateFlow<ResultState>(ResultState.Loading)


    private var _mainState: MutableStateFlow<ProductListState> =
        MutableStateFlow(ProductListState.Loading)
    val mainState: StateFlow<ProductListState> = _mainState


    /**
     * The same property model feeds both trackers, wrapped in a different event type for each.
     * User and location ids fall back to zero when the session lacks them.
     */
    fun trackCallClick(orderId: Long) {

        val tempOrderId = orderId.toString()

        val userModel = userSession.customerInfo
        val userId = userModel?.customerId.orZero()

        val address = userSession.customerAddress
        val locationId = address?.locationId.orZero()

        val prop = CommonPropertyModel(
            eventName = "click_button",
            activityName = "order status page",
            action = "click call button",
            orderId = tempOrderId,
            branchId = locationId,
            screenName = "order status page",
            userId
        )


        val params = SiteViewEvent(prop)


        orderAnalytics.firebase.logEvent(
            "click_button",
            event = params
        )

        orderAnalytics.mixpanel.logEvent(
            "click_button",
            event = SiteViewFourthEvent(prop)
        )



    }

    /**
     * isFirstLoad sets the loading flag, so a refresh of an already shown order does not turn it
     * on. Idle is emitted before the request so collectors see a change even when the next result
     * equals the last one.
     */
    fun fetchOrderDetail(orderId: Int, isFirstLoad: Boolean) {
        isLoading.value = isFirstLoad
        _orderDetailState.value = OrderDetailState.Idle
        // Runs on the io dispatcher. MutableStateFlow accepts value writes from any thread, so the
        // state updates below need no switch back to the main thread.
        viewModelScope.launch(baseDispatchers.io) {
            orderRepository.fetchOrderDetailNetwork(orderId).onSuccess {

                isLoading.value = false
                val mappedDetail: OrderDetailDataUiModel =
                    orderDetailUiModelMapper.mapOrderDetail(it)

                // Copies the mapped model field by field so that only the address can be changed.
                // Any field added to OrderDetailDataUiModel has to be added here, or it keeps its
                // default.
                val orderDetail = OrderDetailDataUiModel(
                    orderStatusLateAnimationText = mappedDetail.orderStatusLateAnimationText,
                    orderLineItems = mappedDetail.orderLineItems,
                    orderReasonCancel = mappedDetail.orderReasonCancel,
                    orderTotalPriceItem = mappedDetail.orderTotalPriceItem,
                    orderIsSpecial = mappedDetail.orderIsSpecial,
                    orderNote = mappedDetail.orderNote,
                    orderIdSpecial = mappedDetail.orderIdSpecial,
                    orderStatus = mappedDetail.orderStatus,
                    orderStatusLateImagePlaceholder = mappedDetail.orderStatusLateImagePlaceholder,
                    orderVoucher = mappedDetail.orderVoucher,
                    orderTotalCoin = mappedDetail.orderTotalCoin,
                    orderStatusImagePlaceholder = mappedDetail.orderStatusImagePlaceholder,
                    orderStatusImage = mappedDetail.orderStatusImage,
                    orderDriver = mappedDetail.orderDriver,
                    orderTotalPrice = mappedDetail.orderTotalPrice,
                    orderRefundPointUsedFmt = mappedDetail.orderRefundPointUsedFmt,
                    orderStatusLateImage = mappedDetail.orderStatusLateImage,
                    orderCustomerAddress = mappedDetail.orderCustomerAddress?.let {
                        // Recipient name and phone come from the address currently in the session,
                        // not from the order response. They are empty strings when the session has
                        // no address. The whole address stays null when the order has none.
                        OrderCustomerAddress(
                            orderCustomerAddressShippingInstruction = it.orderCustomerAddressShippingInstruction,
                            orderCustomerAddressId = it.orderCustomerAddressId,
                            orderCustomerAddressServiceTotalDuration = it.orderCustomerAddressServiceTotalDuration,
                            orderCustomerAddressServiceLevelId = it.orderCustomerAddressServiceLevelId,
                            orderCustomerAddressDetail = it.orderCustomerAddressDetail,
                            orderCustomerAddressDesc = it.orderCustomerAddressDesc,
                            orderCustomerAddressPlaceName = it.orderCustomerAddressPlaceName,
                            orderCustomerAddressLabel = it.orderCustomerAddressLabel,
                            recipientName = userSession.customerAddress?.recipientFullName ?: "",
                            recipientPhone = userSession.customerAddress?.recipientPhone ?: "")
                    },
                    orderPointUsed = mappedDetail.orderPointUsed,
                    orderTotalDiscount = mappedDetail.orderTotalDiscount,
                    orderTotalShipping = mappedDetail.orderTotalShipping,
                    orderInvoice = mappedDetail.orderInvoice,
                    orderEarnedCoin = mappedDetail.orderEarnedCoin,
                    orderStatusAnimationText = mappedDetail.orderStatusAnimationText,
                    orderRefundPointUsed = mappedDetail.orderRefundPointUsed,
                    orderStatusWaitingText = mappedDetail.orderStatusWaitingText,
                    orderPayment = mappedDetail.orderPayment,
                    financialStatus = mappedDetail.financialStatus,
                    orderReview = mappedDetail.orderReview,
                    orderLineItemsSpecial = mappedDetail.orderLineItemsSpecial,
                    locationType = mappedDetail.locationType,
                    orderOriginalShipping = mappedDetail.orderOriginalShipping,
                    orderId = mappedDetail.orderId,
                    orderHistoryStatus = mappedDetail.orderHistoryStatus,
                    orderTipping = mappedDetail.orderTipping,
                    platformFee = mappedDetail.platformFee,
                    orderArrivalEstimation = mappedDetail.orderArrivalEstimation,
                    lateTicker = mappedDetail.lateTicker,
                    orderSla = mappedDetail.orderSla,
                    superOrderTimeslotEnd = mappedDetail.superOrderTimeslotEnd,
                    orderType = mappedDetail.orderType
                )

                // for branch analytics
                val branchOrderId = it.orderId.orZero()
                val branchFinancialStatus = it.financialStatus
                // Launched as its own coroutine so the purchase analytics call does not delay the
                // success state below.
                viewModelScope.launch {
                    branchPurchaseAnalyticsUseCase(branchFinancialStatus, branchOrderId)
                }

                // Holds one map per line item, keyed "Product ID". It is empty when the order has
                // no line items.
                val orderItemList = ArrayList<HashMap<String, String>>()

                val paymentStatusAnalytics = it.financialStatus
                val orderLineItemsAnalytics = orderDetail.orderLineItems
                val paymentIdAnalytics = orderDetail.orderInvoice.orEmpty()
                // Null when the response has no total price. Revenue then falls back to 0.0
                // further down.
                val revenueAnalytics = it.orderTotalPrice?.toDouble()

                val isSuperAnalytics = it.superOrderTimeslotEnd != null

                val paymentTypeAnalytics = it.orderPayment?.paymentChannel ?: ""
                val accountNumberAnalytics = it.orderPayment?.paymentOvoNumber ?: ""
                val paymentMethodAnalytics = it.orderPayment?.paymentMethod ?: ""

                // an SLA of 120 counts as express unless the order is a super order
                val isExpressAnalytics = it.orderSla?.maxDuration == 120
                // For example, maxDuration 120 with no super timeslot gives "Express". The same
                // SLA on a super order, or any other duration, gives "Instant".
                val deliveryTypeAnalytics =
                    if (isExpressAnalytics && it.superOrderTimeslotEnd == null) {
                        "Express"
                    } else {
                        "Instant"
                    }

                orderLineItemsAnalytics?.forEach { orderItem ->
                    orderItemList.add(hashMapOf("Product ID" to orderItem.orderItemProductId.toString()))
                }

                // The Purchase event fires only when the financial status equals PAYMENT_VERIFIED.
                // Every fetch that returns that status logs it again, refreshes included.
                if (paymentStatusAnalytics == OrderStatus.PAYMENT_VERIFIED.status) {
                    val userModel = userSession.customerInfo
                    val isNewBuyer = userModel?.isNewBuyer ?: false
                    // toString on a missing customer or location id yields the text "null", unlike
                    // trackCallClick, which falls back to zero.
                    val userId = userModel?.customerId.toString()
                    val address = userSession.customerAddress
                    val branchId = address?.locationId.toString()
                    val isFraudulent = userModel?.isFraud ?: false
                    val items = orderItemList.toTypedArray()
                    val instanceId = appPreference.getInstanceId()

                    val revenueValue = revenueAnalytics ?: 0.0
                    // Uses the id that was requested, while the branch analytics above use the id
                    // from the response.
                    val orderIdValue = orderId.toString()
                    val paymentStatusValue = OrderStatus.PAYMENT_VERIFIED.status


                    orderAnalytics.clevertap.logEvent(
                        eventName = "Purchase",
                        uniqueIdentifier = "Purchase event when payment is verified",
                        revenue = revenueValue,
                        event = PaymentDetailsEvent(
                            revenue = revenueValue,
                            paymentId = paymentIdAnalytics,
                            userId = userId,
                            branchId = branchId,
                            instanceId = instanceId,
                            orderId = orderIdValue,
                            paymentStatus = paymentStatusValue,
                            paymentMethod = paymentMethodAnalytics,
                            paymentType = paymentTypeAnalytics,
                            deliveryType = deliveryTypeAnalytics,
                            accountNumber = accountNumberAnalytics,
                            isFraudulent = isFraudulent,
                            isNewBuyer = isNewBuyer,
                            isSuper = isSuperAnalytics,
                            productIds = items
                        )
                    )

                }

                // Success is emitted only after analytics are logged, so a slow analytics call
                // delays the screen.
                _orderDetailState.value =
                    OrderDetailState.Success(orderDetail = orderDetail)

                // The loyalty tooltip is requested only for orders with special line items, and
                // only after success is emitted.
                if (orderDetail.orderLineItemsSpecial?.isNotEmpty() == true) {
                    viewModelScope.launch {
                        loyaltyRepository.fetchLoyaltyTooltip()
                    }
                }
            }.onFailure {
                // The failure cause is dropped. The screen gets Empty whatever the error.
                isLoading.value = false
                _orderDetailState.value =
                    OrderDetailState.Empty()

            }
        }
    }

    fun fetchRefundList(orderId: Int) {
        viewModelScope.launch {
            refundRepository.getRefundList(orderId).onSuccess { response ->
                val uiModel = refundListDataMapper.mapRefundList(response)
                _refundListState.value = ChatListState.Success(uiModel)
            }.onFailure {
                // A failure without a message is reported as an empty string.
                _refundListState.value =
                    ChatListState.Fail(errorMessage = it.message ?: "")

            }
        }
    }

    /**
     * On failure the previous balance is kept. Before any success it stays at the initial
     * RefundPointDataModel(0).
     */
    fun loadRefundBalance() {
        viewModelScope.launch {
            refundRepository.getRefundPoints().onSuccess {
                _refundBalanceState.value = it
            }


        }
    }

}
