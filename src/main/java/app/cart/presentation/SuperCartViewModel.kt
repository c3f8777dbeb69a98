/*
 * Holds the state of the super cart screen and turns user actions into coroutines that load the
 * cart, change items, recalculate the order and place it. Each piece of screen state lives in its
 * own LiveData, Compose state or StateFlow. Most fields are public and mutable, so helper classes
 * and the screen can write them directly. The init block starts background collectors for
 * delivery, order settings, balance, payment channel and scheduled delivery. _superCartState is
 * the main snapshot, read by the totals, analytics items, payment type and the create-order
 * request. _deliveryType supplies the default SLA level and service level id.
 */
package app.cart.presentation

import app.functional.Action
import app.analytics.events.PaymentAnalytics
import app.analytics.events.ProductListTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.cart.delivery.UserCartPreferences
import app.cart.delivery.CartCreateOrderUseCase
import app.cart.delivery.OrderCalculateUseCase
import app.cart.delivery.ScheduledDeliveryUseCase
import app.cart.model.Cart
import app.cart.model.Loyalty
import app.cart.model.PriceComponent
import app.cart.model.CartUIModel
import app.cart.model.ScheduledDeliveryUIModel
import app.errors.extractErrorMessage
import util.ValueUtils
import app.behavior.BehavioralAttributesUtility
import app.cart.domain.CartAnalyticsRepository
import app.cart.domain.CartRepository
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.orderdata.network.request.CreateOrderItem
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.config.RemoteConfig
import app.device.DeviceFingerprintRepository
import app.garlalia.token.ChatTokenService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.loyalty3.LoyaltyRepository
import order.datasource.Logger
import order.datasource.OrderSettingRepository
import app.payment.AstroBalanceApi
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.campaign.api.CampaignApi
import session.UserSession
import java.util.Locale

/**
 * The delivery, loader and order-calculate helpers are given this instance, and every dependency
 * except the last is a public val, so they can reach those dependencies through it.
 */
class SuperCartViewModel(
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val cartCreateOrderUseCase: CartCreateOrderUseCase,
    val orderCalculateUseCase: OrderCalculateUseCase,
    val loyaltyRepository: LoyaltyRepository,
    val paymentRepository: PaymentApi,
    val promoRepository: CampaignApi,
    val astroBalanceRepository: AstroBalanceApi,
    val pwpAnalytics: ProductListTracker,
    val paymentAnalytics: PaymentAnalytics,
    val appPreference: AppPreferences,
    val remoteConfig: RemoteConfig,
    val cartAnalyticsRepository: CartAnalyticsRepository,
    val orderAnalyticRepository: Logger,
    val orderSettingRepository: OrderSettingRepository,
    val behavioralAttributesUtility: BehavioralAttributesUtility,
    val deviceFingerprintRepository: DeviceFingerprintRepository,
    val initGarlaLiaUseCase: ChatTokenService,
    val scheduledDeliveryUseCase: ScheduledDeliveryUseCase,
    branchPurchaseAnalyticsUseCase: UserCartPreferences
) : ViewModel() {

    var perfectPairProductIds: List<Int>? = null

    // Running order-calculate request; cancelled whenever a new one starts
    var orderCalculateJob: Job? = null

    val _cartCount = MutableLiveData<Int>()
    /**
     * This is the same object as _cartCount, so a write through either name reaches the same
     * observers, and createOrderRequest reads its value as the item count.
     */
    val cartCount: MutableLiveData<Int> = _cartCount

    val _priceState = MutableLiveData<Int>()

    val _superCartState = MutableLiveData<SuperCartState>(SuperCartState())
    /**
     * Observers see a new value only when it differs from the previous one by equals, so
     * re-posting an equal state, such as an identical copy, does not trigger a redraw.
     */
    val superCartState: LiveData<SuperCartState> = _superCartState.distinctUntilChanged()

    var _cartOperationState = MutableLiveData<AddToCartState2>(AddToCartState2.AddToCartIdle)
    /**
     * Consecutive equal operation states are dropped the same way, so setting AddToCartLoading
     * twice in a row notifies observers once.
     */
    val cartOperationState: LiveData<AddToCartState2> = _cartOperationState.distinctUntilChanged()

    val _orderOperationResult = MutableLiveData<ScreenState>(ScreenState.Idle)
    /**
     * Unlike superCartState, this view has no deduplication, so every assignment to
     * _orderOperationResult is delivered.
     */
    val operationResult: LiveData<ScreenState> = _orderOperationResult

    var _pwpProdListState = MutableLiveData<OperationResult>(OperationResult.Idle)
    val pwpProdListState: MutableLiveData<OperationResult> = _pwpProdListState

    var _checkoutErrorState = MutableLiveData<CreateOrderState>(CreateOrderState.OrderIdle)
    val checkoutErrorState: MutableLiveData<CreateOrderState> = _checkoutErrorState

    /**
     * The init block sets this to Loading before the balance loader is launched, so the first
     * value observers get is Loading rather than Idle.
     */
    val _astroBalance = MutableLiveData<AstroBalanceState>(AstroBalanceState.Idle)

    val loadingOverlay = MutableLiveData<Boolean>(false)

    /**
     * This is Compose snapshot state rather than LiveData, so composables that read its value
     * recompose when it is replaced.
     */
    var _voucherDataModel: MutableState<VoucherDataModel> =
        mutableStateOf(VoucherDataModel())

    val _selectedPaymentChannel = MutableLiveData<PaymentChannelDataModel>(PaymentChannelDataModel())
    val selectedPaymentChannel: MutableLiveData<PaymentChannelDataModel> = _selectedPaymentChannel

    val _canProceed = MutableLiveData<Boolean>(false)
    /**
     * In this class only updateCanProceed writes it, and it starts as false until that method
     * runs.
     */
    val canProceed: MutableLiveData<Boolean> = _canProceed

    val _canApplyVoucher = MutableLiveData<Boolean>(false)
    /**
     * In this class only updatePromoApplied writes it, and a value of true also requires that
     * hasCartItems held at the time of the write.
     */
    val canApplyVoucher: MutableLiveData<Boolean> = _canApplyVoucher

    val _isPromoEligible = MutableLiveData<Boolean>(false)
    /**
     * isPromoEligible combines this flag with the confirmed-address preference, so reading this
     * LiveData alone can differ from that method's answer.
     */
    val promoEligible: MutableLiveData<Boolean> = _isPromoEligible

    val _gwpState = MutableLiveData<GwpState>(GwpState.Loading)
    val gwpState: MutableLiveData<GwpState> = _gwpState

    val _navigation = MutableLiveData<CartNavigation>(CartNavigation.Home)
    /**
     * It starts at Home, and createOrder replaces it with the navigation target returned by the
     * create-order use case.
     */
    val navigation: LiveData<CartNavigation> = _navigation

    var _getOperationResultState = MutableLiveData<CoinRedeemResult>(CoinRedeemResult.Idle)
    val getOperationResultState: MutableLiveData<CoinRedeemResult> = _getOperationResultState

    val _cartUiModel = MutableLiveData<CartUIModel>()
    /**
     * hasCartItems reads this model, not superCartData in _superCartState, so the two can disagree
     * until both have been updated.
     */
    val cartUiModel: MutableLiveData<CartUIModel> = _cartUiModel

    val _cartUiState = MutableLiveData<CartUiState2>(CartUiState2.Idle)
    val cartUiState: MutableLiveData<CartUiState2> = _cartUiState

    val _orderSetting = MutableLiveData<OrderSettingDataModel>()

    val _orderCalculateState =
        MutableLiveData<OrderCalculateResult2>(OrderCalculateResult2.Idle)
    /**
     * It holds the result of the most recent order calculation, and updatePaymentAndDelivery keeps
     * at most one calculation running at a time.
     */
    val orderCalculateState: MutableLiveData<OrderCalculateResult2> = _orderCalculateState

    internal val _compensationDisclaimerState =
        MutableLiveData<CompensationDisclaimerState>(CompensationDisclaimerState.Loading)

    val _addressDialogState =
        MutableLiveData<AddressDialogState>(AddressDialogState())
    val addressDialogState: MutableLiveData<AddressDialogState> = _addressDialogState

    var _deliveryType = MutableLiveData<SelectedDeliveryModel>(SelectedDeliveryModel())
    /**
     * The selected delivery stored here gives refreshCart its default delivery item and gives
     * getSlaLevel and getServiceLevelId their first choice of values.
     */
    val deliveryType: MutableLiveData<SelectedDeliveryModel> = _deliveryType

    var _scheduledDeliveryDate = MutableLiveData<ScheduledDeliveryUIModel>(ScheduledDeliveryUIModel())
    /**
     * The init block keeps this in step with scheduledDeliveryUseCase.scheduledDelivery, copying
     * each emitted value.
     */
    val scheduledDeliveryDate: MutableLiveData<ScheduledDeliveryUIModel> = _scheduledDeliveryDate

    val _orderNote = MutableStateFlow("")
    /**
     * createOrder clears the note after a successful order that navigates Back or to
     * GoToOrderDetail, and keeps it for any other result.
     */
    val orderNote: MutableStateFlow<String> = _orderNote

    /**
     * Each collector runs in viewModelScope, so all of them stop when the view model is cleared,
     * and they start in parallel rather than one after another.
     */
    init {
        viewModelScope.launch { SelectedDeliveryCollector(this@SuperCartViewModel).collect() }
        viewModelScope.launch { fetchOrderSetting() }
        // It is set before the loader coroutine is launched, so Loading is already visible when
        // the loader begins.
        _astroBalance.value = AstroBalanceState.Loading
        viewModelScope.launch { AstroBalanceLoader(this@SuperCartViewModel) }
        viewModelScope.launch { SelectedPaymentChannelCoroutine(this@SuperCartViewModel).run() }
        viewModelScope.launch { scheduledDeliveryUseCase.scheduledDelivery.collect { _scheduledDeliveryDate.value = it } }
    }

    /**
     * The default arguments are evaluated on each call, so slaLevel and deliveryItem reflect the
     * delivery selected at the moment of the call, not when the cart loads.
     */
    fun refreshCart(
        showLoading: Boolean = false,
        isPaymentUpdate: Boolean = false,
        slaLevel: Int = getSlaLevel(),
        paymentChannel: PaymentChannelDataModel? = null,
        deliveryItem: DeliveryListItemModel? = _deliveryType.value?.selectedDelivery
    ) {
        val customerInfo = userSession.getCustomerInfo()
        // The full-screen Loading state is shown only when the cart is empty, so a refresh of a
        // filled cart keeps the current content on screen.
        if (showLoading && !hasCartItems()) {
            _cartUiState.value = CartUiState2.Loading
        }
        // The customer info is read before the launch, so the loader works with the session values
        // as they were at call time.
        viewModelScope.launch {
            LoadSuperCart(this@SuperCartViewModel, customerInfo, paymentChannel, deliveryItem, isPaymentUpdate, slaLevel).load()
        }
    }

    /**
     * It returns a new model for cart in which the product whose id matches atcDataModel.productId
     * gets its price components replaced, or is removed when there are none. For example, with
     * products 1 and 2 and an ATC model for product 2 with two components, product 1 stays as it
     * is and product 2 becomes a copy with both components mapped. A null cart gives
     * CartUIModel().
     */
    fun updateCartProductPriceComponents(atcDataModel: ATCDataModel, cart: CartUIModel?): CartUIModel {
        val updatedProducts = ArrayList<Cart>()
        if (atcDataModel.priceComponents.isNullOrEmpty()) {
            // Without price components the product is left out of the cart
            updatedProducts.addAll(
                cart?.carts?.filter { it.productId != atcDataModel.productId } ?: emptyList()
            )
        } else if (cart != null) {
            // Products are visited in order and added back one by one, so the result keeps the
            // original product order.
            cart.carts?.forEachIndexed { _, product ->
                if (product.productId != atcDataModel.productId) {
                    updatedProducts.add(product)
                } else {
                    // Each null field becomes 0 or an empty string, and blank formatted strings
                    // are normalised to an empty string as well.
                    val priceComponents = atcDataModel.priceComponents?.map { component ->
                        PriceComponent(
                            component?.componentTitle ?: "",
                            component?.componentType ?: "",
                            component?.discountPercentage ?: 0,
                            if (component?.discountPercentageFmt.isNullOrBlank()) "" else component?.discountPercentageFmt ?: "",
                            component?.discountPrice ?: 0,
                            if (component?.discountPriceFmt.isNullOrBlank()) "" else component?.discountPriceFmt ?: "",
                            component?.price ?: 0,
                            if (component?.priceFmt.isNullOrBlank()) "" else component?.priceFmt ?: "",
                            component?.quantity ?: 0
                        )
                    } ?: emptyList()
                    // copy leaves the other product fields as they are, so only priceComponents
                    // changes for the matching product.
                    updatedProducts.add(product.copy(priceComponents = priceComponents))
                }
            }
        }
        // A copy of the passed cart with the updated product list is returned. When cart is null,
        // a fresh CartUIModel is returned.
        return cart?.copy(carts = updatedProducts) ?: CartUIModel()
    }

    /**
     * The update is handed to UpdateSuperCartJob in a new coroutine, with an empty Content built
     * here, and no state is changed before that job starts.
     */
    fun updateCart(
        cart: HandleCart.UpdateCart,
        fromPwp: Boolean = false,
        pwpItem: Loyalty? = null,
        carts: List<Cart> = emptyList()
    ) {
        val content = Content()
        viewModelScope.launch { UpdateSuperCartJob(fromPwp, cart, carts, pwpItem, content) }
    }

    /**
     * The add always starts with an empty carts list, and the caller's content, or a new empty
     * one, is passed along.
     */
    fun addCart(
        cart: HandleCart.AddCart,
        fromPwp: Boolean = false,
        content: Content = Content(),
        pwpItem: Loyalty? = null
    ) {
        val carts = emptyList<Cart>()
        viewModelScope.launch { addSuperCartCoroutine(fromPwp, cart, carts, content, pwpItem) }
    }

    /**
     * The loading state is set synchronously before the coroutine starts, so the screen shows
     * progress even if the delete is slow to begin.
     */
    fun deleteCart(cart: HandleCart.DeleteCart) {
        val content = Content()
        _cartOperationState.value = AddToCartState2.AddToCartLoading
        viewModelScope.launch { deleteSuperCart(cart, false, content) }
    }

    /**
     * The defaults come from the current SLA level, service level id, selected payment channel and
     * delivery at call time, and an empty model is used when a LiveData value is null.
     */
    fun updatePaymentAndDelivery(
        slaLevel: Int = getSlaLevel(),
        serviceLevelId: Int = getServiceLevelId(),
        paymentChannel: PaymentChannelDataModel = _selectedPaymentChannel.value ?: PaymentChannelDataModel(),
        delivery: SelectedDeliveryModel = deliveryType.value ?: SelectedDeliveryModel()
    ) {
        // The previous calculation is cancelled before the new one starts, so two overlapping
        // requests do not both write their results and only the latest choice is calculated.
        orderCalculateJob?.cancel()
        orderCalculateJob = viewModelScope.launch {
            FetchOrderCalculateCoroutine(false, this@SuperCartViewModel, delivery, slaLevel, paymentChannel, serviceLevelId)()
        }
    }

    /**
     * It returns totalPayment from the latest order calculation, or 0.0 when no calculation result
     * is present yet.
     */
    fun getTotalAmount(): Double {
        val total = _superCartState.value?.orderCalculate?.totalPayment
        return ValueUtils.doubleOrZero(total)
    }

    /**
     * It gives the gift ids when a selection exists, null while the state is Pending, and an empty
     * list for any other state, including when there is no state at all.
     */
    fun getGiftProductIds(): List<Int>? {
        return when (val eligible = _superCartState.value?.getEligibleGwpState) {
            is GwpUiEvent.Selected -> eligible.getEligibleGwp.eligibleGifts?.map { it.productId } ?: emptyList()
            is GwpUiEvent.Pending -> null
            else -> emptyList()
        }
    }

    /**
     * The whole dialog state is replaced with a new instance, so no other fields of the previous
     * AddressDialogState are carried over.
     */
    fun setGiftSelection(isSelected: Boolean, action: AddressDialogState.DialogAction) {
        _addressDialogState.value = AddressDialogState(isSelected, action)
    }

    /**
     * The repository update runs in its own coroutine, and the refresh or recalculation below is
     * started without waiting for that update to finish.
     */
    fun updateSelectedPaymentChannel(
        channel: PaymentChannelDataModel,
        txnDetailClicked: Boolean
    ) {
        viewModelScope.launch {
            paymentRepository.updatePaymentChannel(channel)
        }
        // When the transaction details were clicked, the whole cart is reloaded with the channel.
        // Otherwise only the order is recalculated with it.
        if (txnDetailClicked) {
            refreshCart(paymentChannel = channel)
        } else {
            updatePaymentAndDelivery(paymentChannel = channel)
        }
    }

    /**
     * It builds one map per item for analytics, in this order: regular carts, pwp carts, loyalty
     * carts, special loyalty carts and then eligible gifts. Brand, variant and category are always
     * empty strings. An empty or missing cart gives an empty array.
     */
    fun buildGa4Items(): Array<HashMap<String, Any?>> {
        val cart = _superCartState.value?.superCartData
        val eligibleGwp = _superCartState.value?.getEligibleGwp
        val items = arrayListOf<HashMap<String, Any?>>()

        // Regular items use a string item_id and a Double price parsed from productPrice, so a
        // price string that cannot be parsed becomes 0.0.
        cart?.carts?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to ValueUtils.intOrZero(item.productId).toString(),
                    "item_name" to item.productName,
                    "price" to (item.productPrice?.toDoubleOrNull() ?: 0.0),
                    "quantity" to ValueUtils.intOrZero(item.productQuantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        // For pwp items the price is sent as a Float rather than a Double.
        cart?.pwpCarts?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to ValueUtils.intOrZero(item.productId).toString(),
                    "item_name" to item.productName,
                    "price" to item.productPrice.toFloat(),
                    "quantity" to ValueUtils.intOrZero(item.productQuantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        // Loyalty items pass productId through unchanged and send an empty string as their price.
        cart?.loyaltyCart?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to item.productId,
                    "item_name" to item.name,
                    "price" to "",
                    "quantity" to ValueUtils.intOrZero(item.productQuantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        cart?.loyaltyCartSpecial?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to item.productId,
                    "item_name" to item.name,
                    "price" to "",
                    "quantity" to ValueUtils.intOrZero(item.productQuantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        // Every eligible gift is counted as one unit with a price of 0.0.
        eligibleGwp?.eligibleGifts?.forEach { gwp ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to gwp.productId,
                    "item_name" to gwp.productName,
                    "price" to 0.0,
                    "quantity" to 1,
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        return items.toTypedArray()
    }

    /**
     * It returns true if any of the five lists in _cartUiModel is non-empty, so items that were
     * not processed also count. A null model counts as an empty cart.
     */
    fun hasCartItems(): Boolean {
        val cart = _cartUiModel.value
        return (cart?.carts?.size ?: 0) > 0 ||
                (cart?.cartsNotProcessed?.size ?: 0) > 0 ||
                (cart?.loyaltyCart?.size ?: 0) > 0 ||
                (cart?.loyaltyCartSpecial?.size ?: 0) > 0 ||
                (cart?.loyaltyCartNotProcessed?.size ?: 0) > 0
    }

    /**
     * It returns true only when the flag is exactly true and the user has not yet confirmed the
     * address popup.
     */
    fun isPromoEligible(): Boolean {
        return _isPromoEligible.value == true && !appPreference.isConfirmedAddressPopup()
    }

    /**
     * Checkout is allowed when anything is in the cart, or when the total is zero or below and
     * there is balance to spend. For example, counts of 0, 0 and 0 with totalAmount 0.0 and a
     * balance of 500 still give true.
     */
    fun updateCanProceed(
        cartItemCount: Int,
        giftItemCount: Int,
        selectedGwpPerfectPairIdsCount: Int,
        totalAmount: Double,
        userAstroBalance: Int
    ) {
        val hasItems = cartItemCount > 0 || giftItemCount > 0 || selectedGwpPerfectPairIdsCount > 0
        val canRedeemPoints = totalAmount <= 0.0 && userAstroBalance > 0
        _canProceed.value = hasItems || canRedeemPoints
    }

    /**
     * A voucher can be applied only when it was applied and the cart, as seen by hasCartItems, has
     * items in it.
     */
    fun updatePromoApplied(isApplied: Boolean) {
        _canApplyVoucher.value = isApplied && hasCartItems()
    }

    /**
     * It places the order from the current cart snapshot, and it starts chat initialisation in
     * parallel without waiting for it to finish.
     */
    fun createOrder(orderNote: String, isConfirmed: Boolean) {
        // The request is built before any coroutine runs, so it captures the state, note and
        // payment channel as they are at the moment of the call.
        val request = createOrderRequest(orderNote, null)
        viewModelScope.launch { InitChatCoroutine(this@SuperCartViewModel).initChat() }
        val paymentChannelName: String = _selectedPaymentChannel.value?.paymentChannelName ?: ""
        viewModelScope.launch {
            // If there is no current state, the loading flag is not set, because let is skipped on
            // null.
            _superCartState.value?.copy(loading = true)?.let { _superCartState.value = it }
            val result = cartCreateOrderUseCase.invoke(
                _superCartState.value?.superCartData?.carts ?: emptyList(),
                request,
                true,
                isConfirmed,
                paymentChannelName
            )
            // Success and failure both clear the loading flag first, so the screen leaves its
            // loading state on either result.
            result.fold(
                onSuccess = { cartNavigation ->
                    _superCartState.value = _superCartState.value?.copy(loading = false)
                    _navigation.value = cartNavigation
                    if (cartNavigation != CartNavigation.Home) {
                        // A Home result leaves the confirmed-address flag unchanged, and any other
                        // result resets it to false.
                        appPreference.setConfirmedAddressPopup(false)
                    }
                    if (cartNavigation is CartNavigation.Back || cartNavigation is CartNavigation.GoToOrderDetail) {
                        // Only these two results clear the order note, so other navigation keeps
                        // what the user typed.
                        _orderNote.value = ""
                    }
                    appPreference.setSendAsGiftToggleStatus(false)
                    behavioralAttributesUtility.clear()
                },
                onFailure = { error ->
                    _superCartState.value = _superCartState.value?.copy(loading = false)
                    val message = error.extractErrorMessage()
                    orderAnalyticRepository.warn(message, paymentChannelName)
                    _checkoutErrorState.value = CreateOrderState.CreateOrderError(message)
                    refreshCart()
                    appPreference.setConfirmedAddressPopup(false)
                }
            )
        }
    }

    /**
     * It assembles the create-order request from _superCartState, the payment channel and the
     * delivery selection. An explicit paymentChannel is used in preference to the selected one.
     * Values that are missing fall back to 0, an empty string or null, depending on the field.
     */
    fun createOrderRequest(orderNote: String, paymentChannel: PaymentChannelDataModel?): CreateOrderRequest {
        val cart = _superCartState.value?.superCartData
        val items = ArrayList<CreateOrderItem>()
        // Regular items with a null id or quantity are sent as 0, and a missing price is sent as
        // an empty string.
        cart?.carts?.forEach { product ->
            items.add(
                CreateOrderItem(
                    product.productId ?: 0,
                    product.productQuantity ?: 0,
                    product.productPrice ?: "",
                    product.productInventoryDiscountId
                )
            )
        }
        if (!cart?.pwpCarts.isNullOrEmpty()) {
            // The price of each pwp item is taken from its first price component.
            cart?.pwpCarts?.forEach { item ->
                val price = item.priceComponents.firstOrNull()?.price
                items.add(CreateOrderItem(item.productId, item.productQuantity, price.toString()))
            }
        }
        if (!cart?.loyaltyCart.isNullOrEmpty()) {
            cart?.loyaltyCart?.forEach { item ->
                val price = item.priceComponents?.firstOrNull()?.price
                items.add(
                    CreateOrderItem(
                        ValueUtils.intOrZero(item.productId),
                        ValueUtils.intOrZero(item.productQuantity),
                        price.toString()
                    )
                )
            }
        }

        // A zero final amount falls back to the total price
        val finalAmount = _superCartState.value?.orderCalculate?.discountShippingCost
        // A null finalAmount is not equal to 0.0, so it takes this branch and grandTotal becomes
        // null, which is sent as "0". A negative discountShippingCost such as -5.0 is clamped to
        // 0.
        val grandTotal: Int? = if (finalAmount != 0.0) {
            _superCartState.value?.orderCalculate?.discountShippingCost?.toInt()?.let { if (it < 0) 0 else it }
        } else {
            _superCartState.value?.orderCalculate?.totalShippingCost?.toInt()
        }

        val cartModel = _superCartState.value?.superCartData
        val channel = paymentChannel ?: selectedPaymentChannel.value
        val count = ValueUtils.intOrZero(cartCount.value)
        val paymentType = resolvePaymentType(channel?.paymentChannelCode, channel?.paymentChannelName)
        val paymentChannelId = channel?.paymentChannelId ?: 0
        val paymentCode = channel?.paymentChannelCode ?: ""
        val deliveryFee = ValueUtils.intOrZero(_superCartState.value?.orderCalculate?.totalPointUsed)
        val itemTotal = ValueUtils.intOrZero(cartModel?.totalPriceAstroCoin)
        val serviceFee = ValueUtils.intOrZero(_superCartState.value?.orderCalculate?.totalCoinsEarned)
        val discountTotal = ValueUtils.intOrZero(cartModel?.benefitInt)
        val totalAmount = _superCartState.value?.orderCalculate?.totalPayment?.toInt()?.toString() ?: "0"
        val grandTotalText = grandTotal?.toString() ?: "0"
        val appliedVoucherCode = _superCartState.value?.orderCalculate?.voucherError
        // A voucher code is sent only when both the calculation and the cart model report no
        // voucher error. In that case it is voucherId, or an empty string when that is null. Any
        // error gives null.
        val voucherCode: String? = if (appliedVoucherCode.isNullOrBlank()) {
            if (cartModel?.voucherError.isNullOrBlank()) cartModel?.voucherId ?: "" else null
        } else {
            null
        }
        // Both values come from the current delivery selection, with the saved address as the
        // fallback, so they match the defaults used by refreshCart and updatePaymentAndDelivery.
        val serviceLevelId = getServiceLevelId()
        val slaLevel = getSlaLevel()
        val platformFee = _superCartState.value?.platformFeeAmount?.packageFee
        val platformFeeDiscount = _superCartState.value?.platformFeeAmount?.paymentFee
        val deliveryId = _deliveryType.value?.selectedDelivery?.scheduledTimingId
        val isSubstituteEnabled = appPreference.isSendAsGiftToggleStatus()
        // A Pending gift state returns null here, and orEmpty below turns it into an empty list
        // for the request.
        val giftProductIds = getGiftProductIds()
        val deliveryServiceLevelId = ValueUtils.intOrZero(_deliveryType.value?.selectedDelivery?.durationTimingId)
        val deliveryStartTime = _deliveryType.value?.selectedDelivery?.timingType ?: ""
        val deliveryEndTime = _deliveryType.value?.selectedDelivery?.timingName ?: ""
        val timeSlotId = ValueUtils.intOrZero(_deliveryType.value?.selectedDelivery?.deliveryFeeFinal)
        // The arguments are positional, so their order has to follow the CreateOrderRequest
        // constructor exactly.
        return CreateOrderRequest(
            count, deliveryFee, itemTotal, serviceFee, grandTotalText, discountTotal, voucherCode,
            totalAmount, orderNote, paymentCode, paymentType, paymentChannelId, items, serviceLevelId,
            slaLevel, platformFee, platformFeeDiscount, deliveryId, isSubstituteEnabled, giftProductIds.orEmpty(),
            deliveryServiceLevelId, deliveryStartTime, deliveryEndTime, "SUPER_V2", timeSlotId
        )
    }

    /**
     * The four arguments are passed unchanged to deleteCartItemContinuation in a new coroutine.
     */
    fun refreshSuperCart(intervals: Int, zoneId: Int, isPwp: Boolean, isRunda: Boolean) {
        viewModelScope.launch { deleteCartItemContinuation(intervals, zoneId, isPwp, isRunda) }
    }

    /**
     * Resolves the payment_type for createOrder:
     * - "cc"   when the channel code is a credit card
     * - "VA"   when the channel name mentions a virtual account
     * - ""     when the total amount is zero
     * - "EWallet" otherwise
     */
    fun resolvePaymentType(code: String?, name: String?): String {
        // The checks run in order, so a CC code wins even if the channel name mentions a virtual
        // account.
        return when {
            // The match ignores case, so a code of "cc" or "CC" both produce the lowercased
            // result.
            code != null && code.equals("CC", ignoreCase = true) ->
                "CC".lowercase(Locale.getDefault())

            name != null && name.contains("virtual account", ignoreCase = true) -> "VA"

            // Only an exact 0.0 total gives an empty type. A null calculation result falls through
            // to "EWallet".
            _superCartState.value?.orderCalculate?.totalPayment == 0.0 -> ""
            else -> "EWallet"
        }
    }

    /**
     * Prefers the selected delivery's SLA level and falls back to the
     * saved address's service level when none is set (<= 0).
     */
    fun getSlaLevel(): Int {
        // For example, a selected delivery with minimumDuration 0 or null falls back to the
        // address's SLA minimum duration, and 0 is returned if that is missing too.
        return if (ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.minimumDuration) > 0) {
            ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.minimumDuration)
        } else {
            ValueUtils.intOrZero(userSession.getCustomerAddress()?.serviceLevel?.getSlaMinDuration())
        }
    }

    /**
     * Prefers the selected delivery's service level id and falls back to the
     * saved address's service level when none is set (<= 0).
     */
    fun getServiceLevelId(): Int {
        // The same rule applies to timingId. A positive timingId is returned, and otherwise the
        // address's SLA id is used, or 0 if that is missing.
        return if (ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.timingId) > 0) {
            ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.timingId)
        } else {
            ValueUtils.intOrZero(userSession.getCustomerAddress()?.serviceLevel?.getSlaId())
        }
    }
}
