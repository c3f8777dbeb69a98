/*
 * Loads one order's detail, turns it into the screen's UI model and publishes it, along with the
 * order's refund list and the customer's refund-point balance, through state flows the screen
 * observes. fetchOrderDetail sets its flow to Idle, runs the repository call on the io dispatcher
 * and maps the response with OrderDetailMapper. It then adds recipient data from UserSession
 * before publishing Success, or publishes Empty on failure. The same success path sends the branch
 * purchase analytics and, when payment is verified, a "Purchase" event, so one detail load drives
 * both screen state and analytics. trackCallClick sends one property set to two analytics engines.
 */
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
import orderstate.AddressState
import com.fendavel.shop.data.orderdata.model.OrderStatus
import com.fendavel.shop.data.orderdata.model.RefundEligibleDataModel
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
 * Holds every state flow as its own field, so each fetch updates only its own flow and the screen
 * can collect them independently.
 */
class OrderDetailViewModel(
    internal val orderRepository: OrderDataRepository,
    internal val orderSettingRepository: OrderSettingRepository,
    internal val customerDataRepository: CustomerAddressApi,
    internal val refundRepository: RefundRepository,
    private val baseDispatchers: BaseDispatchers,
    private val orderDetailUiModelMapper: OrderDetailMapper,
    private val refundListDataMapper: RefundListDataMapper,
    internal val reorderUseCase: ReorderUseCase,
    internal val garlaLiaRepository: GarlaLiaRepository,
    internal val userSession: UserSession,
    internal val appPreference: AppPreferences,
    internal val orderAnalytics: MultiEngineAnalyticsTracker,
    internal val loyaltyRepository: LoyaltyRepository,
    internal val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase
) : ViewModel() {

    /**
     * Starts as Loading and is written only by fetchOrderDetail, which moves it to Idle, then to
     * Success or Empty.
     */
    private val _orderDetailState = MutableStateFlow<OrderDetailState>(OrderDetailState.Loading)
    val orderDetailState: StateFlow<OrderDetailState>
        get() = _orderDetailState

    internal val _referralState = MutableStateFlow<ShareState>(ShareState.Loading)

    val chatDetailState = MutableStateFlow<ChatDetailState>(ChatDetailState.Empty)

    val shareReferralState = MutableStateFlow<ShareReferralState>(ShareReferralState.Loading)

    /**
     * Is true only while a first load is running, and is cleared on both success and failure, so a
     * refresh passed isFirstLoad = false never shows it.
     */
    internal val isLoading = MutableStateFlow<Boolean>(false)

    /**
     * Is written only by fetchRefundList, which sets Success with the mapped refund list or Fail
     * with the error message.
     */
    val refundListState = MutableStateFlow<ChatListState>(ChatListState.Loading)

    val orderSettingState = MutableStateFlow<OrderSettingState>(OrderSettingState.Loading)

    val addressState = MutableStateFlow<AddressState>(AddressState.Loading)

    val chatCsState = MutableStateFlow<RefundEligibleDataModel?>(null)

    /**
     * Starts at RefundPointDataModel(0), so the screen has a zero balance to show until
     * loadRefundBalance succeeds.
     */
    val refundPointState = MutableStateFlow(RefundPointDataModel(0))

    val reorderState = MutableStateFlow<ResultState>(ResultState.Loading)


    internal var _mainState: MutableStateFlow<ProductListState> =
        MutableStateFlow(ProductListState.Loading)
    val mainState: StateFlow<ProductListState> = _mainState


    /**
     * Builds one CommonPropertyModel and sends it as "click_button" to two engines: Firebase gets
     * it wrapped in SiteViewEvent and Mixpanel gets it wrapped in SiteViewFourthEvent.
     */
    fun trackCallClick(orderId: Int) {

        val tempOrderId = orderId.toString()

        val userModel = userSession.customerInfo
        // When the session has no customer or no address, orZero supplies the fallback, so the
        // event is still sent.
        val userId = userModel?.customerId.orZero()

        val address = userSession.customerAddress
        val locationId = address?.locationId.orZero()

        val prop = CommonPropertyModel(
            event = "click_button",
            eventCategory = "order status page",
            eventAction = "click call button",
            eventLabel = tempOrderId,
            locationId = locationId,
            screenName = "order status page",
            userId = userId
        )


        val params = SiteViewEvent(prop)


        orderAnalytics.firebase.logEvent(
            "click_button",
            params = params
        )

        orderAnalytics.mixpanel.logEvent(
            "click_button",
            params = SiteViewFourthEvent(prop)
        )



    }

    /**
     * The isFirstLoad flag only controls the spinner. Idle is set at once, before the coroutine
     * starts, so an earlier Success is replaced while the new request is in flight.
     */
    fun fetchOrderDetail(orderId: Int, isFirstLoad: Boolean) {
        isLoading.value = isFirstLoad
        _orderDetailState.value = OrderDetailState.Idle
        // The network call and mapping run on the io dispatcher, and the flows are written from
        // there.
        viewModelScope.launch(baseDispatchers.io) {
            orderRepository.fetchOrderDetailNetwork(orderId).onSuccess {

                isLoading.value = false
                val mappedDetail: OrderDetailDataUiModel =
                    orderDetailUiModelMapper.map(it)

                // Copies every field of the mapped model unchanged except orderCustomerAddress.
                // There the recipient name and phone come from the session's current address, not
                // from the order response.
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
                        // This runs only when the mapped order has an address. If it has none, the
                        // field stays null and the session recipient is dropped. If the session
                        // has no address, both recipient fields become empty strings.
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
                            recipientPhoneNumber = userSession.customerAddress?.recipientPhone ?: "")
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
                // Branch analytics reads the raw response, not the mapped model. A missing orderId
                // goes through orZero and a missing status is passed as an empty string.
                val branchFinancialStatus = it.financialStatus
                // This is a separate coroutine on viewModelScope's default main dispatcher.
                // Publishing the detail state does not wait for it.
                viewModelScope.launch {
                    AnalyticsBranchPurchaseCoroutine(branchFinancialStatus.orEmpty(), this@OrderDetailViewModel, branchOrderId)
                }

                // Holds one single-key map per line item, keyed "Product ID", and is sent as
                // productIds in the Purchase event. It stays empty when the order has no line
                // items.
                val orderItemList = ArrayList<HashMap<String, Any>>()

                val paymentStatusAnalytics = it.financialStatus
                val orderLineItemsAnalytics = orderDetail.orderLineItems
                val paymentIdAnalytics = orderDetail.orderInvoice.orEmpty()
                // A total that is null or not a number gives null here, and the event later
                // reports revenue 0.0. For example, "25000" becomes 25000.0.
                val revenueAnalytics = it.orderTotalPrice?.toDoubleOrNull()

                // An order counts as super whenever superOrderTimeslotEnd is present, whatever its
                // value.
                val isSuperAnalytics = it.superOrderTimeslotEnd != null

                val paymentTypeAnalytics = it.orderPayment?.paymentChannel ?: ""
                val accountNumberAnalytics = it.orderPayment?.paymentOvoNumber ?: ""
                val paymentMethodAnalytics = it.orderPayment?.paymentMethod ?: ""

                // an SLA of 120 counts as express unless the order is a super order
                val isExpressAnalytics = it.orderSla?.maxDuration == 120
                // maxDuration 120 with no timeslot gives "Express". maxDuration 120 with a
                // timeslot, maxDuration 60, or a null orderSla all give "Instant".
                val deliveryTypeAnalytics =
                    if (isExpressAnalytics && it.superOrderTimeslotEnd == null) {
                        "Express"
                    } else {
                        "Instant"
                    }

                orderLineItemsAnalytics?.forEach { orderItem ->
                    orderItemList.add(hashMapOf("Product ID" to orderItem?.orderItemProductId.toString()))
                }

                // The Purchase event is sent only when the response status equals
                // PAYMENT_VERIFIED. Every successful fetch of a verified order sends it, including
                // refreshes.
                if (paymentStatusAnalytics == OrderStatus.PAYMENT_VERIFIED.status) {
                    val userModel = userSession.customerInfo
                    val isNewBuyer = userModel?.isNewBuyer ?: false
                    val userId = userModel?.customerId.toString()
                    val address = userSession.customerAddress
                    val branchId = address?.locationId.toString()
                    val isFraudulent = userModel?.isFraud ?: false
                    val items = orderItemList.toTypedArray()
                    // The instance id comes from AppPreferences, so it is the same for every order
                    // sent from this install.
                    val instanceId = appPreference.getInstanceId()

                    val revenueValue = revenueAnalytics ?: 0.0
                    // The event's orderId is the one passed to fetchOrderDetail, while the branch
                    // event above uses the orderId from the response.
                    val orderIdValue = orderId.toString()
                    val paymentStatusValue = OrderStatus.PAYMENT_VERIFIED.status


                    orderAnalytics.clevertap.logEvent(
                        name = "Purchase",
                        description = "Purchase event when payment is verified",
                        revenue = revenueValue,
                        params = PaymentDetailsEvent(
                            revenue = revenueValue,
                            paymentId = paymentIdAnalytics,
                            userId = userId,
                            locationId = branchId,
                            instanceId = instanceId,
                            orderId = orderIdValue,
                            paymentStatus = paymentStatusValue,
                            paymentMethod = paymentMethodAnalytics,
                            paymentChannel = paymentTypeAnalytics,
                            deliveryType = deliveryTypeAnalytics,
                            paymentOvoNumber = accountNumberAnalytics,
                            isFraud = isFraudulent,
                            isNewBuyer = isNewBuyer,
                            isSuper = isSuperAnalytics,
                            productIds = items
                        )
                    )

                }

                // Success is published only after the analytics steps above, so the screen sees
                // the detail after the Purchase event has been handed to CleverTap.
                _orderDetailState.value =
                    OrderDetailState.Success(orderDetailDataModel = orderDetail)

                // The loyalty tooltip is fetched only when special line items exist. A null or
                // empty list skips it, and it runs as its own main-dispatcher coroutine.
                if (orderDetail.orderLineItemsSpecial?.isNotEmpty() == true) {
                    viewModelScope.launch {
                        FetchLoyaltyTooltipCoroutine(this@OrderDetailViewModel)
                    }
                }
            }.onFailure {
                // On any failure the error is dropped and the screen gets Empty, and the spinner
                // is cleared the same way as on success.
                isLoading.value = false
                _orderDetailState.value =
                    OrderDetailState.Empty

            }
        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher. On success the response goes through
     * RefundListDataMapper. On failure a null message becomes an empty string, so Fail always
     * carries text.
     */
    fun fetchRefundList(orderId: Int) {
        viewModelScope.launch {
            refundRepository.getRefundList(orderId).onSuccess { response ->
                val uiModel = refundListDataMapper.mapRefundList(response)
                refundListState.value = ChatListState.Success(uiModel)
            }.onFailure {
                refundListState.value =
                    ChatListState.Fail(message = it.message ?: "")

            }
        }
    }

    /**
     * On failure nothing is written, so refundPointState keeps the last loaded balance, or the
     * initial zero if no load has succeeded.
     */
    fun loadRefundBalance() {
        viewModelScope.launch {
            refundRepository.getRefundPoints().onSuccess {
                refundPointState.value = it
            }


        }
    }

}
