/*
 * Holds the cart and checkout screen state in LiveData and StateFlow holders, and turns user
 * actions into repository and use-case calls launched in viewModelScope. On creation it starts
 * collectors for payment channels, scheduled delivery and the selected delivery. It also starts
 * one-shot loads of balance visibility, order settings and the ticker. Recalculation, ticker, gift
 * and tooltip work is handed to helper classes and functions that receive this instance, which
 * exposes internal mutable holders such as cartState and mutableSummaryState for them. An order is
 * placed by createOrder, which packs the current cart, price calculation, delivery selection and
 * payment channel into one request through buildCreateOrderRequest, then routes the outcome to
 * navigation or error state.
 */
package cart

import app.cart.presentation.AddToCartState2
import app.cart.presentation.AstroBalanceState
import app.cart.presentation.CartState
import app.cart.presentation.CartTickerFetch
import app.cart.presentation.OperationResult
import app.cart.presentation.TickerState
import app.cart.presentation.deleteCartItem
import app.cart.presentation.updateCartCoroutine
import app.cart.presentation.AddressDialogState
import app.cart.presentation.CartNavigation
import app.cart.presentation.CartUiState2
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.CompensationDisclaimerState
import app.cart.presentation.CreateOrderState
import app.cart.presentation.DriverAvailabilityState
import app.cart.presentation.GwpState
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.LoadInstantCart
import app.cart.presentation.OrderCalculateLoader
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.OrderStatus2
import app.cart.presentation.ScreenState
import app.cart.presentation.SheetResult
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.cart.presentation.EligibleGwpCoroutine
import app.cart.presentation.LoyaltyTooltipFetcher
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.behavior.BehavioralAttributesUtility
import app.cart.domain.CartAnalyticsRepository
import app.cart.domain.CartRepository
import app.cart.model.Cart
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.model.Loyalty
import app.cart.model.ScheduledDeliveryUIModel
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.orderdata.network.request.CreateOrderItem
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.google.firebase.analytics.FirebaseAnalytics
import customer.api.CustomerAddressApi
import app.garlalia.token.ChatTokenService
import app.errors.extractErrorMessage
import app.device.DeviceFingerprintRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.loyalty3.LoyaltyRepository
import kitchen.modifier.VelviVelAttribute
import kitchen.modifier.VelviVelBottomSheetState
import order.datasource.Logger
import order.datasource.OrderSettingRepository
import app.payment.AstroBalanceApi
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.campaign.api.CampaignApi
import app.config.RemoteConfig
import session.UserSession
import app.ticker.contract.TickerRepository
import app.cart.delivery.CartCreateOrderUseCase
import app.cart.delivery.OrderCalculateUseCase
import app.cart.delivery.ScheduledDeliveryUseCase
import app.cart.delivery.UserCartPreferences
import util.orZero
import java.util.Locale

/**
 * Most dependencies are internal rather than private so that helpers built with this instance,
 * such as LoadInstantCart, OrderCalculateLoader and CartTickerFetch, can reach the same
 * repositories and preferences.
 */
class CartViewModel(
    internal val userSession: UserSession,
    internal val preference: AppPreferences,
    internal val remoteConfig: RemoteConfig,
    private val cartCreateOrderUseCase: CartCreateOrderUseCase,
    internal val cartRepository: CartRepository,
    internal val loyaltyRepository: LoyaltyRepository,
    internal val paymentRepository: PaymentApi,
    internal val promoRepository: CampaignApi,
    internal val astroBalanceRepository: AstroBalanceApi,
    internal val tickerRepository: TickerRepository,
    internal val customerDataRepository: CustomerAddressApi,
    private val orderAnalyticRepository: Logger,
    private val cartAnalyticsRepository: CartAnalyticsRepository,
    internal val orderSettingRepository: OrderSettingRepository,
    internal val orderCalculateUseCase: OrderCalculateUseCase,
    internal val behavioralAttributesUtility: BehavioralAttributesUtility,
    internal val deviceFingerprintRepository: DeviceFingerprintRepository,
    internal val scheduledDeliveryUseCase: ScheduledDeliveryUseCase,
    internal val initGarlaLiaUseCase: ChatTokenService,
    branchPurchaseAnalyticsUseCase: UserCartPreferences,
) : ViewModel() {

    private val _loading = MutableStateFlow(false)
    /**
     * The getter returns the MutableStateFlow itself, typed as mutable, so callers can both
     * observe and set the loading flag.
     */
    val loadingState: MutableStateFlow<Boolean> get() = _loading

    /**
     * pageNumber is public and mutable, so any observer of pageNumberData sees values written by
     * any holder of this instance.
     */
    val pageNumber = MutableLiveData<Int>()
    val pageNumberData: LiveData<Int> get() = pageNumber

    private val _cartState = MutableLiveData(CartState())
    /**
     * Observers of cartStateDistinct are notified only when the new CartState is not equal to the
     * previous one. The internal cartState accessor below returns the mutable source, and helper
     * code writes through it.
     */
    val cartStateDistinct: LiveData<CartState> = _cartState.distinctUntilChanged()
    internal val cartState get() = _cartState

    private var _paymentState = MutableLiveData<AddToCartState2>(AddToCartState2.AddToCartLoading)
    /**
     * Starts in AddToCartLoading, and repeated equal states are filtered out before reaching
     * observers.
     */
    val paymentStatusData: LiveData<AddToCartState2> = _paymentState.distinctUntilChanged()
    internal val paymentStatus get() = _paymentState

    private var _deliveryState = MutableLiveData<ScreenState>(ScreenState.Loading)
    val deliveryStatus = _deliveryState

    private val _coinState = MutableLiveData<CoinRedeemResult>(CoinRedeemResult.Loading)
    val screenStateData: LiveData<CoinRedeemResult> get() = _coinState

    private var _cartUiState = MutableLiveData<OperationResult>(OperationResult.Idle)
    val uiState = _cartUiState

    private var _orderState = MutableLiveData<CreateOrderState>(CreateOrderState.OrderIdle)
    val navigationEventData = _orderState

    private val _astroBalanceState = MutableLiveData<AstroBalanceState>(AstroBalanceState.Loading)
    val dialogState get() = _astroBalanceState

    private var _summaryState = MutableStateFlow<TickerState>(TickerState.Empty)
    val summaryState: StateFlow<TickerState> = _summaryState
    /**
     * The same flow as summaryState, but typed as mutable so internal helpers can emit ticker
     * states into it.
     */
    internal val mutableSummaryState get() = _summaryState

    private val _checkoutEnabled = MutableLiveData(false)
    val checkoutEnabled get() = _checkoutEnabled

    /**
     * Compose state rather than LiveData, so composables reading selectedVoucher recompose when it
     * is replaced.
     */
    var selectedVoucher = mutableStateOf(VoucherDataModel())
    /**
     * Fed by the collector started in init and read by buildCreateOrderRequest, createOrder and
     * refreshOrderSummary as the current channel; it begins as an empty model until the first
     * emission.
     */
    private val _paymentChannel = MutableLiveData(PaymentChannelDataModel())
    val paymentChannelData get() = _paymentChannel

    private val _couponEvent = MutableLiveData<OrderStatus2>(OrderStatus2.OrderStatusNone)
    val couponStateData get() = _couponEvent

    private val _pwpEvent = MutableLiveData<DriverAvailabilityState>(DriverAvailabilityState.Idle)
    val pwpStateData get() = _pwpEvent

    private val _errorDialogState = MutableLiveData<SheetResult>()
    val errorDialogStateData get() = _errorDialogState

    private val _payEnabled = MutableLiveData(false)
    val isPayEnabledData get() = _payEnabled

    private val _cartPayEnabled = MutableLiveData(false)
    val hasEligibleItemsData get() = _cartPayEnabled

    private val _astroBalanceEnabled = MutableLiveData(false)
    val isAstroBalanceEnabledData get() = _astroBalanceEnabled

    private val _addressDialogState = MutableLiveData(AddressDialogState())
    val cartActionData get() = _addressDialogState

    private val _sheetResult = MutableLiveData<CartNavigation>(CartNavigation.Back)
    val orderResultData: LiveData<CartNavigation> get() = _sheetResult

    /**
     * Private and never read in the shown code.
     */
    private val isNewCheckout = MutableLiveData(false)

    private var _shippingState = MutableLiveData(ScheduledDeliveryUIModel())
    val shippingInfoData = _shippingState

    private var _deliveryParamState = MutableLiveData(SelectedDeliveryModel())
    val selectedDeliveryData = _deliveryParamState

    private val _cartInlineEvents = MutableLiveData<CartUiState2>(CartUiState2.Loading)
    val checkoutEvent get() = _cartInlineEvents

    /**
     * Has no initial value, so every reader here treats a null value as an empty cart.
     */
    private val _mutableInlineCheckoutData = MutableLiveData<CartUIModel>()
    val cartData get() = _mutableInlineCheckoutData

    private val _orderCalculateState = MutableLiveData<OrderCalculateResult>(OrderCalculateResult.LoadingResult)
    val voucherEvent get() = _orderCalculateState

    private val _orderSettingState = MutableLiveData<OrderSettingDataModel>()
    internal val orderSetting get() = _orderSettingState

    private val _showDisclaimer = MutableLiveData<CompensationDisclaimerState>(CompensationDisclaimerState.Loading)
    internal val orderTypeState get() = _showDisclaimer

    private val _priceCalculationState = MutableLiveData<GwpState>(GwpState.Loading)
    val priceState get() = _priceCalculationState

    /**
     * Backs the modifier bottom sheet. The two open methods replace it wholesale, while
     * resetProductForm only flips visible, keeping the last product data.
     */
    private val _velviVelBottomSheetState = MutableStateFlow(VelviVelBottomSheetState())
    val productFormFlow: StateFlow<VelviVelBottomSheetState> get() = _velviVelBottomSheetState

    /**
     * Null means no explicit selection; nothing in the shown code assigns it.
     */
    var selectedItemIds: List<Int>? = null

    private val _orderNote = MutableStateFlow("")
    /**
     * The getter exposes the mutable flow, so the note can be edited from outside as well as
     * through setOrderNote.
     */
    val orderNoteFlow: MutableStateFlow<String> get() = _orderNote

    /**
     * Holds the latest refreshOrderSummary coroutine so the next call can cancel it first.
     */
    private var paymentChannelJob: Job? = null

    init {
        // Each of the six loads runs in its own coroutine, so a slow or failing source does not
        // hold up the others. The collectors keep running until viewModelScope is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            paymentRepository.observePaymentChannels().collect { _paymentChannel.value = it }
        }
        viewModelScope.launch {
            // Only a success updates the flag, so on failure the balance stays disabled from its
            // false default.
            astroBalanceRepository.getAstroBalance().onSuccess { _astroBalanceEnabled.value = it.visible }
        }
        viewModelScope.launch {
            // On failure the order setting stays unset, because the LiveData was created without
            // an initial value.
            orderSettingRepository.fetchOrderSettings()
                .onSuccess { _orderSettingState.value = it }
        }
        viewModelScope.launch {
            CartTickerFetch(this@CartViewModel)()
        }
        viewModelScope.launch {
            scheduledDeliveryUseCase.scheduledDelivery.collect { _shippingState.value = it }
        }
        viewModelScope.launch {
            // A null selection is replaced by an empty SelectedDeliveryModel, so readers such as
            // getSelectedAreaId always see a non-null holder and fall through to their preference
            // and session fallbacks.
            cartRepository.observeSelectedScheduledInstant().collect { _deliveryParamState.value = it ?: SelectedDeliveryModel() }
        }
    }

    /**
     * The checks are applied in order, and the first match wins. A code starting with "cc" in any
     * case returns the literal "cc". Otherwise a name containing "virtual account" returns "VA".
     * Otherwise a total payment of exactly 0.0 returns "" and anything else, including a missing
     * calculation, returns "EWallet".
     */
    fun resolvePaymentMethodName(code: String?, name: String?): String {
        return when {
            code?.startsWith("CC", ignoreCase = true) == true -> "CC".lowercase(Locale.getDefault())
            name?.contains("virtual account", ignoreCase = true) == true -> "VA"
            else -> when (_cartState.value?.orderCalculate?.totalPayment) {
                0.0 -> ""
                else -> "EWallet"
            }
        }
    }

    /**
     * Opens the sheet in EDIT mode for an existing cart line, carrying its cart id, quantity and
     * active modifiers, and locks variant switching.
     */
    fun openModifierEditor(changeModifierParam: ChangeModifierParam) {
        _velviVelBottomSheetState.value = VelviVelBottomSheetState(
            visible = true,
            cartId = changeModifierParam.cartId,
            productId = changeModifierParam.productId,
            quantity = changeModifierParam.quantity,
            isPwp = changeModifierParam.isPwp,
            editCartType = "EDIT",
            modifierAttribute = changeModifierParam.modifierAttribute,
            activeModifiers = changeModifierParam.activeModifier,
            disableVariantChange = true,
        )
    }

    @Suppress("MagicNumber")
    fun openAddModifierEditor(content: Content) {
        // Opens the sheet in ADD mode for a PWP content item, with no cart id. The discount text
        // is built by appending a percent sign, so a discountPercentage of 20 shows as "20%".
        _velviVelBottomSheetState.value = VelviVelBottomSheetState(
            visible = true,
            productId = content.productId,
            isPwp = true,
            editCartType = "ADD",
            modifierAttribute = VelviVelAttribute(
                productName = content.productName,
                productImageUrl = content.imageUrl,
                discountPercentageFmt = "${content.discountPercentage}%",
                price = content.price,
                discountPrice = content.discountPrice,
                pwpCampaignId = content.pwpCampaignId,
                productDiscountDailyQuota = content.limit,
            )
        )
    }

    /**
     * Persisting the channel is launched without being awaited, so the refresh that follows
     * receives the channel directly instead of reading it back. Instant carts reload the whole
     * cart state with the channel. Other carts only recalculate the order summary, passing
     * getPickupAreaId as minimumDuration and getSelectedAreaId as scheduledTimingId, each 0 when
     * null.
     */
    fun updateSelectedPaymentChannel(channel: PaymentChannelDataModel, isInstant: Boolean) {
        viewModelScope.launch {
            paymentRepository.updatePaymentChannel(channel)
        }
        if (isInstant) {
            refreshCartState(model = channel)
        } else {
            refreshOrderSummary(
                minimumDuration = getPickupAreaId().orZero(),
                scheduledTimingId = getSelectedAreaId().orZero(),
                paymentChannel = channel,
            )
        }
    }

    @Suppress("MagicNumber")
    fun buildAnalyticsItems(): Array<HashMap<String, Any?>> {
        val checkoutData = _mutableInlineCheckoutData.value
        val eligibleGwp = _cartState.value?.getEligibleGwp

        val items = mutableListOf<HashMap<String, Any?>>()

        // Regular cart prices are strings parsed to Double, so "12500" becomes 12500.0, while an
        // unparsable or missing price becomes 0.0.
        checkoutData?.carts?.forEach {
            items.add(
                hashMapOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.productId.orZero().toString(),
                    FirebaseAnalytics.Param.ITEM_NAME to it.productName,
                    FirebaseAnalytics.Param.PRICE to (it.productPrice?.toDoubleOrNull() ?: 0.0),
                    FirebaseAnalytics.Param.QUANTITY to it.productQuantity.orZero(),
                    FirebaseAnalytics.Param.ITEM_BRAND to "",
                    FirebaseAnalytics.Param.ITEM_VARIANT to "",
                    FirebaseAnalytics.Param.ITEM_CATEGORY to ""
                )
            )
        }

        // PWP prices are converted with toFloat, so these items carry a Float price while regular
        // carts carry a Double.
        checkoutData?.pwpCarts?.forEach {
            items.add(
                hashMapOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.productId.orZero().toString(),
                    FirebaseAnalytics.Param.ITEM_NAME to it.productName,
                    FirebaseAnalytics.Param.PRICE to it.productPrice.toFloat(),
                    FirebaseAnalytics.Param.QUANTITY to it.productQuantity.orZero(),
                    FirebaseAnalytics.Param.ITEM_BRAND to "",
                    FirebaseAnalytics.Param.ITEM_VARIANT to "",
                    FirebaseAnalytics.Param.ITEM_CATEGORY to ""
                )
            )
        }

        // Loyalty items send an empty string as price and the product id without converting it to
        // a string.
        checkoutData?.loyaltyCart?.forEach {
            items.add(
                hashMapOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.productId,
                    FirebaseAnalytics.Param.ITEM_NAME to it.name,
                    FirebaseAnalytics.Param.PRICE to "",
                    FirebaseAnalytics.Param.QUANTITY to it.productQuantity.orZero(),
                    FirebaseAnalytics.Param.ITEM_BRAND to "",
                    FirebaseAnalytics.Param.ITEM_VARIANT to "",
                    FirebaseAnalytics.Param.ITEM_CATEGORY to ""
                )
            )
        }

        checkoutData?.loyaltyCartSpecial?.forEach {
            items.add(
                hashMapOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.productId,
                    FirebaseAnalytics.Param.ITEM_NAME to it.name,
                    FirebaseAnalytics.Param.PRICE to "",
                    FirebaseAnalytics.Param.QUANTITY to it.productQuantity.orZero(),
                    FirebaseAnalytics.Param.ITEM_BRAND to "",
                    FirebaseAnalytics.Param.ITEM_VARIANT to "",
                    FirebaseAnalytics.Param.ITEM_CATEGORY to ""
                )
            )
        }

        // Eligible gifts are taken from the cart state rather than from the checkout data, and
        // each is reported as one free unit, with price 0.0 and quantity 1.
        eligibleGwp?.eligibleGifts?.forEach {
            items.add(
                hashMapOf(
                    FirebaseAnalytics.Param.ITEM_ID to it.productId,
                    FirebaseAnalytics.Param.ITEM_NAME to it.productName,
                    FirebaseAnalytics.Param.PRICE to 0.0,
                    FirebaseAnalytics.Param.QUANTITY to 1,
                    FirebaseAnalytics.Param.ITEM_BRAND to "",
                    FirebaseAnalytics.Param.ITEM_VARIANT to "",
                    FirebaseAnalytics.Param.ITEM_CATEGORY to ""
                )
            )
        }

        return items.toTypedArray()
    }

    fun canUseAstroBalance(): Boolean {
        // True only when the balance was reported visible and the confirmed-address popup flag is
        // not set. A null or false visibility therefore disables it.
        return _astroBalanceEnabled.value == true && !preference.isConfirmedAddressPopup()
    }

    fun updatePayButtonState(
        existingVoucher: Int,
        existingCoupon: Int,
        existingLoyalty: Int,
        totalAmount: Double,
        minPurchaseLimit: Int,
    ) {
        // Any single applied voucher, coupon or loyalty count above zero enables paying.
        val couponLoyalty = existingVoucher > 0 || existingCoupon > 0 || existingLoyalty > 0
        // Also enabled when nothing is owed but a minimum purchase limit exists. For example, a
        // total of 0.0 with a limit of 50000 gives true, while the same total with a limit of 0
        // gives false.
        val minimumPayment = totalAmount <= 0 && minPurchaseLimit > 0
        this._payEnabled.value = couponLoyalty or minimumPayment
    }

    fun updateHasEligibleItems(isOnDelivery: Boolean) {
        val data = _mutableInlineCheckoutData.value

        // When not on delivery the flag is always false. Otherwise it is true if at least one of
        // the five item lists is non-empty, the same test hasAnyItems uses, and a null checkout
        // model counts as empty.
        this._cartPayEnabled.value = if (!isOnDelivery) {
            false
        } else {
            (data?.carts?.size ?: 0) > 0 ||
                (data?.cartsNotProcessed?.size ?: 0) > 0 ||
                (data?.loyaltyCart?.size ?: 0) > 0 ||
                (data?.loyaltyCartSpecial?.size ?: 0) > 0 ||
                (data?.loyaltyCartNotProcessed?.size ?: 0) > 0
        }
    }

    fun createOrder(orderNote: String, isDelivered: Boolean) {
        // The request is built before any coroutine starts, so it reflects the cart, calculation,
        // delivery and payment state at the moment of the call, and later changes do not alter it.
        // The payment channel name read below is likewise captured now and used for logging on
        // failure.
        val orderRequest = buildCreateOrderRequest(orderNote, null)
        viewModelScope.launch {
            // The chat token request runs in its own coroutine and is not awaited, so order
            // creation does not depend on it.
            initGarlaLiaUseCase.requestChatToken()
        }
        val paymentMethod = _paymentChannel.value?.paymentChannelName.orEmpty()
        viewModelScope.launch {
            val loadingState = _cartState.value?.copy(loading = true)
            viewModelScope.launch {
                _cartState.value = loadingState
            }
            // toList takes a copy of the current cart lines, so later changes to the checkout
            // model do not alter the list handed to the use case.
            val carts = _mutableInlineCheckoutData.value?.carts?.toList() ?: emptyList()
            val result = cartCreateOrderUseCase(
                cartProducts = carts,
                requestBody = orderRequest,
                isDeliveryEstimationAvailable = false,
                isFromOrderNow = isDelivered,
                eventSourceErrorOrderBroadcast = paymentMethod
            )
            // On both outcomes the loading flag is cleared first. Success publishes the navigation
            // event. Failure publishes CreateOrderError with the extracted message and reloads the
            // cart.
            result.fold(
                onSuccess = { event ->
                    _cartState.value = _cartState.value?.copy(loading = false)
                    _sheetResult.value = event
                    if (event != CartNavigation.Home) {
                        // Any result other than returning Home clears the confirmed-address popup
                        // flag, which canUseAstroBalance reads.
                        preference.setConfirmedAddressPopup(false)
                    }
                    if (event is CartNavigation.GoToOrderDetail || event is CartNavigation.GoToPaymentStatus) {
                        // The note is cleared only when the flow moves on to an order detail or
                        // payment status screen, so other outcomes keep the typed note.
                        setOrderNote("")
                    }
                    viewModelScope.launch {
                        // Delivery timing reset is launched separately and not awaited, so the
                        // success handler does not wait for it; the gift toggle and purchase
                        // record below are updated straight away.
                        scheduledDeliveryUseCase.resetDeliveryTiming()
                    }
                    preference.setSendAsGiftToggleStatus(false)
                    behavioralAttributesUtility.recordPurchase()
                },
                onFailure = { exception ->
                    _cartState.value = _cartState.value?.copy(loading = false)
                    val message = exception.extractErrorMessage()
                    orderAnalyticRepository.warn(
                        message, paymentMethod
                    )
                    _orderState.value = CreateOrderState.CreateOrderError(message)
                    refreshCartState()
                    preference.setConfirmedAddressPopup(false)
                }
            )
        }
    }

    /**
     * Passing a channel overrides the currently observed one; createOrder passes null, so it uses
     * paymentChannelData. Line items are collected in this order: regular carts, then PWP carts,
     * then loyalty carts. Special loyalty and not-processed lists are not included.
     */
    fun buildCreateOrderRequest(
        orderNote: String,
        paymentChannel: PaymentChannelDataModel?
    ): CreateOrderRequest {
        val data = _mutableInlineCheckoutData.value
        val cartsData = mutableListOf<CreateOrderItem>()

        data?.carts?.forEach {
            // Missing product id or quantity become 0 and a missing price becomes "", while the
            // inventory discount id is passed through as it is.
            cartsData.add(
                CreateOrderItem(
                    orderItemProductId = it.productId ?: 0,
                    orderItemProductQuantity = it.productQuantity ?: 0,
                    orderItemProductPrice = it.productPrice.orEmpty(),
                    orderItemInventoryDiscountId = it.productInventoryDiscountId
                )
            )
        }

        if (!data?.pwpCarts.isNullOrEmpty()) {
            // PWP and loyalty prices come from the first price component. If there is none,
            // toString on the null price yields the text "null" rather than an empty string.
            data?.pwpCarts?.forEach {
                cartsData.add(
                    CreateOrderItem(
                        orderItemProductId = it.productId,
                        orderItemProductQuantity = it.productQuantity,
                        orderItemProductPrice = it.priceComponents.firstOrNull()?.price.toString()
                    )
                )
            }
        }

        if (!data?.loyaltyCart.isNullOrEmpty()) {
            data?.loyaltyCart?.forEach {
                cartsData.add(
                    CreateOrderItem(
                        orderItemProductId = it.productId.orZero(),
                        orderItemProductQuantity = it.productQuantity.orZero(),
                        orderItemProductPrice = it.priceComponents?.firstOrNull()?.price.toString()
                    )
                )
            }
        }

        // Without a shipping discount the total shipping cost is sent; a negative discount is sent as zero
        val shippingDiscount = if (_cartState.value?.orderCalculate?.discountShippingCost != 0.0) {
            // A discount above zero is sent truncated to an integer, so 4500.75 becomes 4500, and
            // a negative discount such as -300 is clamped to 0.
            _cartState.value?.orderCalculate?.discountShippingCost?.toInt()?.let { if (it < 0) 0 else it }
        } else {
            _cartState.value?.orderCalculate?.totalShippingCost?.toInt()
        }

        val payload = paymentChannel ?: paymentChannelData.value
        val cartVoucherId = data?.voucherId.orEmpty()
        // The channel name sent with the order is derived by resolvePaymentMethodName from the
        // chosen channel's code and name.
        val method = resolvePaymentMethodName(
            payload?.paymentChannelCode, payload?.paymentChannelName
        )

        // The amount is the payment total truncated to an integer, so 15999.9 is sent as "15999",
        // and an absent total is sent as "0". timingId repeats serviceLevelId, and orderType
        // is always INSTANT.
        return CreateOrderRequest(
            hubId = userSession.customerAddress?.locationId ?: 0,
            orderPointUsed = _cartState.value?.orderCalculate?.totalPointUsed.orZero(),
            orderTotalCoin = data?.totalPriceAstroCoin.orZero(),
            orderTotalCoinEarned = _cartState.value?.orderCalculate?.totalCoinsEarned.orZero(),
            orderTotalShipping = shippingDiscount.toString(),
            orderTotalDiscount = data?.benefitInt.orZero(),
            orderVoucherId = if (
                _cartState.value?.orderCalculate?.voucherError.isNullOrBlank() &&
                data?.voucherError.isNullOrBlank()
            ) {
                // The cart's voucher id is sent only when neither the price calculation nor the
                // checkout model reports a voucher error; a blank or null error counts as none. A
                // missing cart voucher id is sent as "".
                cartVoucherId
            } else {
                null
            },
            orderTotalPrice = _cartState.value?.orderCalculate?.totalPayment?.toInt()?.toString() ?: "0",
            orderNote = orderNote,
            orderPaymentCode = payload?.paymentChannelCode.orEmpty(),
            orderPaymentChannel = method,
            orderPaymentChannelId = payload?.paymentChannelId ?: 0,
            orderLineItems = cartsData,
            serviceLevelId = _deliveryParamState.value?.selectedDelivery?.durationTimingId.orZero(),
            minimumDuration = _deliveryParamState.value?.selectedDelivery?.minimumDuration.orZero(),
            packagingFee = _cartState.value?.platformFeeAmount?.packageFee,
            paymentFee = _cartState.value?.platformFeeAmount?.paymentFee,
            timeslotId = _deliveryParamState.value?.selectedDelivery?.scheduledTimingId.orZero(),
            sendAsGift = preference.isSendAsGiftToggleStatus(),
            shownGiftProductIds = getGiftProductIds().orEmpty(),
            timingId = _deliveryParamState.value?.selectedDelivery?.durationTimingId.orZero(),
            timingType = _deliveryParamState.value?.selectedDelivery?.timingType.orEmpty(),
            timingName = _deliveryParamState.value?.selectedDelivery?.timingName.orEmpty(),
            orderType = "INSTANT",
            finalDeliveryFee = _deliveryParamState.value?.selectedDelivery?.deliveryFeeFinal.orZero(),
        )
    }

    /**
     * Only launches the deleteCartItem extension with the given arguments; the quantity change and
     * recalculation happen there.
     */
    fun recalculateOrder(
        index: Int,
        quantity: Int,
        isIncrement: Boolean,
        isDelivered: Boolean
    ) {
        viewModelScope.launch {
            deleteCartItem(
                index, quantity, isIncrement, isDelivered
            )
        }
    }

    /**
     * Taken from the same customer address location id that buildCreateOrderRequest sends as
     * hubId.
     */
    val deliveryAddressId: Int?
        get() = userSession.customerAddress?.locationId

    fun setOrderNote(notes: String) {
        _orderNote.value = notes
    }

    /**
     * Chooses the timing id by priority. The selected delivery's timingId is used if positive.
     * Otherwise the stored instant SLA cost id is used if positive. Otherwise the address service
     * level's SLA id is used, or 0. For example, a selected timingId of 0 and a stored id of 7
     * gives 7.
     */
    fun getSelectedAreaId(): Int {
        val deliveryTimingParam = _deliveryParamState.value?.selectedDelivery
        return when {
            deliveryTimingParam?.timingId.orZero() > 0 -> deliveryTimingParam?.timingId.orZero()
            else -> if (preference.getSlaCostInstantId() > 0) preference.getSlaCostInstantId() else userSession.customerAddress?.serviceLevel?.getSlaId().orZero()
        }
    }

    /**
     * Uses the same priority as getSelectedAreaId, but for minimum duration. The selected
     * delivery's value is used first, then the stored shipping-cost minimum duration, then the
     * address service level's minimum, each taken only when positive, ending at 0.
     */
    fun getPickupAreaId(): Int {
        val deliveryTimingParam = _deliveryParamState.value?.selectedDelivery
        return when {
            deliveryTimingParam?.minimumDuration.orZero() > 0 -> deliveryTimingParam?.minimumDuration.orZero()
            else -> if (preference.getMinimumDurationShippingCost() > 0) {
                preference.getMinimumDurationShippingCost()
            } else {
                userSession.customerAddress?.serviceLevel?.getSlaMinDuration().orZero()
            }
        }
    }

    fun sendCartAction(isVisible: Boolean, action: AddressDialogState.DialogAction) {
        // The whole dialog state is replaced, so each call sets both visibility and action
        // together.
        _addressDialogState.value = AddressDialogState(
            visible = isVisible,
            dialogAction = action
        )
    }

    fun getOrderTotal(): Double {
        // Returns 0.0 when there is no price calculation yet.
        return _cartState.value?.orderCalculate?.totalPayment.orZero()
    }

    fun getGiftProductIds(): List<Int>? {
        val giftState = _cartState.value?.getEligibleGwpState
        // A Selected state returns the chosen gift ids, or an empty list when it has no gifts.
        // Pending returns null, which the order request turns into an empty list through orEmpty.
        // Any other state returns an empty list.
        return when (giftState) {
            is GwpUiEvent.Selected -> giftState.getEligibleGwp.eligibleGifts?.map { it.productId } ?: emptyList()
            is GwpUiEvent.Pending -> null
            else -> emptyList()
        }
    }

    fun resetProductForm() {
        // update copies the current value, so only visibility changes and the last product fields
        // stay in place.
        _velviVelBottomSheetState.update { it.copy(visible = false) }
    }

    fun getAllProductIds(): List<Int> {
        val carts = _mutableInlineCheckoutData.value?.carts?.map { it.productId.orZero() } ?: emptyList()
        val pwp = _mutableInlineCheckoutData.value?.pwpCarts?.map { it.productId.orZero() } ?: emptyList()
        // PWP ids come first, then regular cart ids; missing ids become 0, and duplicates are
        // kept.
        return pwp + carts
    }

    fun changeCartItem(
        type: String,
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        carts: List<Cart>?,
        loyalty: Loyalty? = null,
        isPwp: Boolean = false,
        pwpContent: Content = Content()
    ) {
        viewModelScope.launch {
            // loyalty is passed on as deliveryType and type as the action, and a null cart list is
            // passed as empty.
            updateCartCoroutine(
                isPwp = isPwp,
                deliveryType = loyalty,
                updateCartParam = changeCartParam,
                params = productWeightDataModel,
                action = type,
                content = pwpContent,
                items = carts.orEmpty()
            )
        }
    }

    /** The cart state as it changes, for the collectors of its scheduled delivery notice. */
    internal fun scheduledDeliveryFlow() = _cartState.asFlow()

    /**
     * The helper receives this instance and so works on the same state holders.
     */
    internal suspend fun eligibleGwpApi() = EligibleGwpCoroutine(this).run()

    internal suspend fun fetchLoyaltyTooltip() = LoyaltyTooltipFetcher(this).fetch()

    fun hasAnyItems(): Boolean {
        val data = _mutableInlineCheckoutData.value
        // True when at least one of the five item lists is non-empty; a null checkout model counts
        // as empty.
        return (data?.carts?.size ?: 0) > 0 || (data?.cartsNotProcessed?.size ?: 0) > 0 || (data?.loyaltyCart?.size ?: 0) > 0 || (data?.loyaltyCartSpecial?.size ?: 0) > 0 || (data?.loyaltyCartNotProcessed?.size ?: 0) > 0
    }

    fun sendSimpleAction(isVisible: Boolean) {
        // Sends the visibility flag with the Dismiss action.
        this.sendCartAction(isVisible, AddressDialogState.DialogAction.Dismiss)
    }

    /**
     * The default arguments are evaluated at each call, so an argument-less call uses the current
     * pickup area id, selected area id, payment channel and delivery selection.
     */
    fun refreshOrderSummary(
        minimumDuration: Int? = getPickupAreaId(),
        scheduledTimingId: Int = getSelectedAreaId(),
        paymentChannel: PaymentChannelDataModel = this.paymentChannelData.value ?: PaymentChannelDataModel(),
        delivery: SelectedDeliveryModel = this.selectedDeliveryData.value ?: SelectedDeliveryModel()
    ) {
        // Cancelling the previous job first means that when calls overlap, only the most recent
        // recalculation keeps running.
        paymentChannelJob?.cancel()
        paymentChannelJob = viewModelScope.launch {
            OrderCalculateLoader(
                this@CartViewModel,
                changeVoucher = false,
                selectedDeliveryModel = delivery,
                selectedChannelData = paymentChannel,
                minimumDuration = minimumDuration,
                timingId = scheduledTimingId
            )
        }
    }

    /**
     * The arguments are forwarded under different names: isRecalculate becomes
     * needsProgressLoader, isShippingCost becomes useAstroBalance and minimumDuration becomes
     * loopCount. The default delivery is the currently selected one, read at call time, and unlike
     * refreshOrderSummary earlier launches are not cancelled.
     */
    fun refreshCartState(
        isShippingCost: Boolean = false,
        isRecalculate: Boolean = false,
        minimumDuration: Int = getPickupAreaId(),
        model: PaymentChannelDataModel? = null,
        delivery: DeliveryListItemModel? = _deliveryParamState.value?.selectedDelivery
    ) {
        viewModelScope.launch {
            LoadInstantCart(
                this@CartViewModel,
                needsProgressLoader = isRecalculate,
                paymentChannel = model,
                useAstroBalance = isShippingCost,
                loopCount = minimumDuration,
                deliveryType = delivery
            ).load()
        }
    }
}
