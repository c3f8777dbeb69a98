package app.cart.presentation

import app.functional.Action
import com.fendavel.shop.feature.product.wishlist.view.AddToCartResult
import app.state.ProductState
import app.analytics.events.PaymentAnalytics
import analytics.PwpAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.cart.delivery.BranchPurchaseAnalyticsUseCase
import app.cart.delivery.CartCreateOrderUseCase
import app.cart.delivery.OrderCalculateUseCase
import app.cart.delivery.ScheduledDeliveryUseCase
import app.cart.model.CartPriceComponent
import app.cart.model.CartProduct
import app.cart.model.CartUIModel
import app.cart.model.PwpCartItem
import app.cart.model.ScheduledDeliveryUIModel
import app.errors.toErrorMessage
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
import garlalia.InitGarlaLiaUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.loyalty3.LoyaltyRepository
import order.OrderAnalyticRepository
import order.datasource.OrderSettingRepository
import payment.AstroBalanceRepository
import payment.PaymentRepository
import preference.AppPreference
import promo.PromoRepository
import session.UserSession
import java.util.Locale

class SuperCartViewModel(
    val userSession: UserSession,
    val cartRepository: CartRepository,
    val cartCreateOrderUseCase: CartCreateOrderUseCase,
    val orderCalculateUseCase: OrderCalculateUseCase,
    val loyaltyRepository: LoyaltyRepository,
    val paymentRepository: PaymentRepository,
    val promoRepository: PromoRepository,
    val astroBalanceRepository: AstroBalanceRepository,
    val pwpAnalytics: PwpAnalytics,
    val paymentAnalytics: PaymentAnalytics,
    val appPreference: AppPreference,
    val remoteConfig: RemoteConfig,
    val cartAnalyticsRepository: CartAnalyticsRepository,
    val orderAnalyticRepository: OrderAnalyticRepository,
    val orderSettingRepository: OrderSettingRepository,
    val behavioralAttributesUtility: BehavioralAttributesUtility,
    val deviceFingerprintRepository: DeviceFingerprintRepository,
    val initGarlaLiaUseCase: InitGarlaLiaUseCase,
    val scheduledDeliveryUseCase: ScheduledDeliveryUseCase,
    branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase
) : ViewModel() {

    var perfectPairProductIds: List<Int>? = null

    // Running order-calculate request; cancelled whenever a new one starts
    var orderCalculateJob: Job? = null

    val _cartCount = MutableLiveData<Int>()
    val cartCount: MutableLiveData<Int> = _cartCount

    val _priceState = MutableLiveData<Int>()

    val _superCartState = MutableLiveData<SuperCartState>(SuperCartState())
    /**
     * Consecutive equal states are not re-delivered to observers, so setting an unchanged copy
     * does not trigger a redraw.
     */
    val superCartState: LiveData<SuperCartState> = _superCartState.distinctUntilChanged()

    var _cartOperationState = MutableLiveData<AddToCartResult>(AddToCartResult.Idle)
    val cartOperationState: LiveData<AddToCartResult> = _cartOperationState.distinctUntilChanged()

    val _orderOperationResult = MutableLiveData<ProductState>(ProductState.Idle)
    val operationResult: LiveData<ProductState> = _orderOperationResult

    var _pwpProdListState = MutableLiveData<OperationResult>(OperationResult.Idle)
    val pwpProdListState: MutableLiveData<OperationResult> = _pwpProdListState

    var _checkoutErrorState = MutableLiveData<CheckoutErrorState>(CheckoutErrorState.Idle)
    val checkoutErrorState: MutableLiveData<CheckoutErrorState> = _checkoutErrorState

    val _astroBalance = MutableLiveData<AstroBalanceState>(AstroBalanceState.Idle)

    val loadingOverlay = MutableLiveData<Boolean>(false)

    var _voucherDataModel: MutableState<VoucherDataModel> =
        mutableStateOf(VoucherDataModel())

    val _selectedPaymentChannel = MutableLiveData<PaymentChannelDataModel>(PaymentChannelDataModel())
    val selectedPaymentChannel: MutableLiveData<PaymentChannelDataModel> = _selectedPaymentChannel

    val _canProceed = MutableLiveData<Boolean>(false)
    val canProceed: MutableLiveData<Boolean> = _canProceed

    val _canApplyVoucher = MutableLiveData<Boolean>(false)
    val canApplyVoucher: MutableLiveData<Boolean> = _canApplyVoucher

    val _isPromoEligible = MutableLiveData<Boolean>(false)
    val promoEligible: MutableLiveData<Boolean> = _isPromoEligible

    val _gwpState = MutableLiveData<GwpState>(GwpState())
    val gwpState: MutableLiveData<GwpState> = _gwpState

    val _navigation = MutableLiveData<CartNavigation>(CartNavigation.Home)
    val navigation: LiveData<CartNavigation> = _navigation

    var _getOperationResultState = MutableLiveData<CoinRedeemResult>(CoinRedeemResult.Idle)
    val getOperationResultState: MutableLiveData<CoinRedeemResult> = _getOperationResultState

    val _cartUiModel = MutableLiveData<CartUIModel>()
    val cartUiModel: MutableLiveData<CartUIModel> = _cartUiModel

    val _cartUiState = MutableLiveData<CartUiState>(CartUiState.Idle)
    val cartUiState: MutableLiveData<CartUiState> = _cartUiState

    val _orderSetting = MutableLiveData<OrderSettingDataModel>()

    val _orderCalculateState =
        MutableLiveData<OrderCalculateResult>(OrderCalculateResult.Idle)
    val orderCalculateState: MutableLiveData<OrderCalculateResult> = _orderCalculateState

    val _compensationDisclaimerState =
        MutableLiveData<CompensationDisclaimerState>(CompensationDisclaimerState.Loading)

    val _addressDialogState =
        MutableLiveData<AddressDialogState>(AddressDialogState())
    val addressDialogState: MutableLiveData<AddressDialogState> = _addressDialogState

    var _deliveryType = MutableLiveData<SelectedDeliveryModel>(SelectedDeliveryModel())
    val deliveryType: MutableLiveData<SelectedDeliveryModel> = _deliveryType

    var _scheduledDeliveryDate = MutableLiveData<ScheduledDeliveryUIModel>(ScheduledDeliveryUIModel())
    val scheduledDeliveryDate: MutableLiveData<ScheduledDeliveryUIModel> = _scheduledDeliveryDate

    val _orderNote = MutableStateFlow("")
    val orderNote: MutableStateFlow<String> = _orderNote

    init {
        viewModelScope.launch(block = ObserveCartTask(this))
        viewModelScope.launch(block = ObserveOrderSettingTask(this))
        // Loading is set before the load task is launched, so observers never see Idle once
        // loading has begun.
        _astroBalance.value = AstroBalanceState.Loading
        viewModelScope.launch(block = LoadAstroBalanceTask(this))
        viewModelScope.launch(block = ObservePaymentChannelTask(this))
        viewModelScope.launch(block = ObserveScheduledDeliveryTask(this))
    }

    /**
     * Default arguments are evaluated on each call, so slaLevel and deliveryItem reflect the
     * delivery selected at that moment.
     */
    fun refreshCart(
        showLoading: Boolean = false,
        isPaymentUpdate: Boolean = false,
        slaLevel: Int = getSlaLevel(),
        paymentChannel: PaymentChannelDataModel? = null,
        deliveryItem: DeliveryListItemModel? = _deliveryType.value?.selectedDelivery
    ) {
        val customerInfo = userSession.getCustomerInfo()
        // The loading state is shown only for an empty cart, so a refresh of a cart that already
        // has items keeps them on screen.
        if (showLoading && !hasCartItems()) {
            _cartUiState.value = CartUiState.Loading
        }
        viewModelScope.launch(
            block = RefreshCartTask(this, customerInfo, paymentChannel, deliveryItem, isPaymentUpdate, slaLevel)
        )
    }

    fun updateCartProductPriceComponents(atcDataModel: ATCDataModel, cart: CartUIModel?): CartUIModel {
        val updatedProducts = ArrayList<CartProduct>()
        // A null or empty priceComponents list drops the matching product while keeping the others
        // in their original order.
        if (atcDataModel.priceComponents.isNullOrEmpty()) {
            // Without price components the product is left out of the cart
            updatedProducts.addAll(
                cart?.products?.filter { it.productId != atcDataModel.productId } ?: emptyList()
            )
        } else if (cart != null) {
            cart.products?.forEachIndexed { _, product ->
                if (product.productId != atcDataModel.productId) {
                    updatedProducts.add(product)
                } else {
                    val priceComponents = atcDataModel.priceComponents?.map { component ->
                        CartPriceComponent(
                            component.price ?: 0,
                            component.discountedPrice ?: 0,
                            component.quantity ?: 0,
                            component.id ?: 0,
                            component.label ?: "",
                            component.description ?: "",
                            if (component.priceText.isNullOrBlank()) "" else component.priceText ?: "",
                            if (component.discountedPriceText.isNullOrBlank()) "" else component.discountedPriceText ?: "",
                            component.type ?: ""
                        )
                    } ?: emptyList()
                    // Only priceComponents is replaced. Every other field of the matched product
                    // is carried over by copy.
                    updatedProducts.add(product.copy(priceComponents = priceComponents))
                }
            }
        }
        // The passed cart's product list is rewritten in place, and the same instance is returned,
        // so holders of that reference see the change. When cart is null, a fresh CartUIModel is
        // returned.
        cart?.products?.clear()
        cart?.products?.addAll(updatedProducts)
        return cart ?: CartUIModel()
    }

    fun updateCart(
        cart: HandleCart.UpdateCart,
        fromPwp: Boolean = false,
        pwpItem: PwpCartItem? = null,
        carts: List<HandleCart> = emptyList()
    ) {
        val content = Content()
        // A blank Content is passed because updates carry no campaign content.
        viewModelScope.launch(block = UpdateCartTask(this, fromPwp, cart, carts, pwpItem, content))
    }

    fun addCart(
        cart: HandleCart.AddCart,
        fromPwp: Boolean = false,
        content: Content = Content(),
        pwpItem: PwpCartItem? = null
    ) {
        val carts = emptyList<HandleCart>()
        // An add never carries other carts, so an empty list is passed.
        viewModelScope.launch(block = AddCartTask(this, fromPwp, cart, carts, content, pwpItem))
    }

    fun deleteCart(cart: HandleCart.DeleteCart) {
        val content = Content()
        // Loading is posted synchronously, before the task starts. Because cartOperationState
        // drops repeated equal values, a second Loading in a row is not re-delivered.
        _cartOperationState.value = AddToCartResult.Loading
        viewModelScope.launch(block = DeleteCartTask(this, cart, false, content))
    }

    fun updatePaymentAndDelivery(
        slaLevel: Int = getSlaLevel(),
        serviceLevelId: Int = getServiceLevelId(),
        paymentChannel: PaymentChannelDataModel = _selectedPaymentChannel.value ?: PaymentChannelDataModel(),
        delivery: SelectedDeliveryModel = deliveryType.value ?: SelectedDeliveryModel()
    ) {
        // Cancelling first keeps a slower, older calculation from finishing after a newer one and
        // overwriting its result.
        orderCalculateJob?.cancel()
        orderCalculateJob = viewModelScope.launch(
            block = OrderCalculateTask(false, this, delivery, slaLevel, paymentChannel, serviceLevelId)
        )
    }

    fun getTotalAmount(): Double {
        val total = _superCartState.value?.orderCalculate?.totalAmount
        return ValueUtils.doubleOrZero(total)
    }

    fun getGiftProductIds(): List<Int>? {
        // Null means the gift list is still loading, while an empty list means there are no gifts.
        // Callers, including createOrderRequest, can tell the two apart.
        return when (val eligible = _superCartState.value?.gwpState) {
            is GetEligibleGwpState.Selected -> eligible.data.eligibleProducts?.map { it.productId } ?: emptyList()
            is GetEligibleGwpState.Loading -> null
            else -> emptyList()
        }
    }

    fun setGiftSelection(isSelected: Boolean, action: GwpState.Action) {
        _gwpState.value = GwpState(isSelected, action)
    }

    fun updateSelectedPaymentChannel(
        channel: PaymentChannelDataModel,
        txnDetailClicked: Boolean
    ) {
        // Saving runs in its own coroutine and is not awaited. That is why the channel is passed
        // explicitly to the refresh or calculation below, rather than read back from the
        // repository.
        viewModelScope.launch {
            paymentRepository.saveSelectedPaymentChannel(channel)
        }
        if (txnDetailClicked) {
            refreshCart(paymentChannel = channel)
        } else {
            updatePaymentAndDelivery(paymentChannel = channel)
        }
    }

    fun buildGa4Items(): Array<HashMap<String, Any?>> {
        val cart = _superCartState.value?.cart
        val eligibleGwp = _superCartState.value?.eligibleGwp
        val items = arrayListOf<HashMap<String, Any?>>()

        // Items are emitted in this order: products, bundles, PWP products, PWP gifts, then
        // eligible gifts. The price type differs per group: a Double for products, a Float for
        // bundles, "" for PWP items, and 0.0 for gifts.
        cart?.products?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to ValueUtils.intOrZero(item.productId).toString(),
                    "item_name" to item.name,
                    "price" to (item.price?.toDoubleOrNull() ?: 0.0),
                    "quantity" to ValueUtils.intOrZero(item.quantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        cart?.bundleProducts?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to ValueUtils.intOrZero(item.productId).toString(),
                    "item_name" to item.name,
                    "price" to item.price.toFloat(),
                    "quantity" to ValueUtils.intOrZero(item.quantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        cart?.pwpProducts?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to item.productId,
                    "item_name" to item.name,
                    "price" to "",
                    "quantity" to ValueUtils.intOrZero(item.quantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        cart?.pwpGiftProducts?.forEach { item ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to item.productId,
                    "item_name" to item.name,
                    "price" to "",
                    "quantity" to ValueUtils.intOrZero(item.quantity),
                    "item_brand" to "",
                    "item_variant" to "",
                    "item_category" to ""
                )
            )
        }

        // Each eligible gift is reported as one free unit, whatever the selection.
        eligibleGwp?.eligibleProducts?.forEach { gwp ->
            items.add(
                hashMapOf<String, Any?>(
                    "item_id" to gwp.productId,
                    "item_name" to gwp.name,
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

    fun hasCartItems(): Boolean {
        val cart = _cartUiModel.value
        // Unavailable items count as content here, so a cart holding only unavailable products is
        // not treated as empty. Bundle products are not counted.
        return (cart?.products?.size ?: 0) > 0 ||
                (cart?.unavailableProducts?.size ?: 0) > 0 ||
                (cart?.pwpProducts?.size ?: 0) > 0 ||
                (cart?.pwpGiftProducts?.size ?: 0) > 0 ||
                (cart?.unavailablePwpProducts?.size ?: 0) > 0
    }

    fun isPromoEligible(): Boolean {
        // Both the eligibility flag and the user's dismissal are checked, so dismissing hides the
        // promo even while the cart remains eligible.
        return _isPromoEligible.value == true && !appPreference.isPromoDismissed()
    }

    fun updateCanProceed(
        cartItemCount: Int,
        giftItemCount: Int,
        selectedGwpPerfectPairIdsCount: Int,
        totalAmount: Double,
        userAstroBalance: Int
    ) {
        // Any regular, gift or selected perfect-pair item allows proceeding. An empty order can
        // still proceed when nothing is owed and the user has a positive balance.
        val hasItems = cartItemCount > 0 || giftItemCount > 0 || selectedGwpPerfectPairIdsCount > 0
        val canRedeemPoints = totalAmount <= 0.0 && userAstroBalance > 0
        _canProceed.value = hasItems || canRedeemPoints
    }

    fun updatePromoApplied(isApplied: Boolean) {
        // A voucher can be applied only while the cart holds items, even if a promo was applied.
        _canApplyVoucher.value = isApplied && hasCartItems()
    }

    fun createOrder(orderNote: String, isConfirmed: Boolean) {
        // The request is built from the state as it is now, before isLoading is set and before the
        // coroutines below run.
        val request = createOrderRequest(orderNote, null)
        viewModelScope.launch(block = PrepareCreateOrderTask(this))
        val paymentChannelName: String = _selectedPaymentChannel.value?.paymentChannelName ?: ""
        viewModelScope.launch {
            // When no state has been set yet, isLoading is not turned on.
            _superCartState.value?.copy(isLoading = true)?.let { _superCartState.value = it }
            val result = cartCreateOrderUseCase.invoke(
                _superCartState.value?.cart?.products ?: emptyList(),
                request,
                true,
                isConfirmed,
                paymentChannelName
            )
            result.fold(
                onSuccess = { cartNavigation ->
                    _superCartState.value = _superCartState.value?.copy(isLoading = false)
                    _navigation.value = cartNavigation
                    if (cartNavigation != CartNavigation.PlaceOrderSuccess) {
                        appPreference.setCheckoutInProgress(false)
                    }
                    if (cartNavigation is CartNavigation.Back || cartNavigation is CartNavigation.GoToOrderDetail) {
                        // The note is cleared only for these two destinations, so other outcomes
                        // keep what the user typed.
                        _orderNote.value = ""
                    }
                    appPreference.setCartUpdated(false)
                    behavioralAttributesUtility.clear()
                },
                onFailure = { error ->
                    _superCartState.value = _superCartState.value?.copy(isLoading = false)
                    val message = error.toErrorMessage()
                    orderAnalyticRepository.trackCreateOrderFailed(message, paymentChannelName)
                    _checkoutErrorState.value = CheckoutErrorState.Error(message)
                    refreshCart()
                    appPreference.setCheckoutInProgress(false)
                }
            )
        }
    }

    fun createOrderRequest(orderNote: String, paymentChannel: PaymentChannelDataModel?): CreateOrderRequest {
        val cart = _superCartState.value?.cart
        val items = ArrayList<CreateOrderItem>()
        cart?.products?.forEach { product ->
            items.add(
                CreateOrderItem(
                    product.productId ?: 0,
                    product.quantity ?: 0,
                    product.price ?: "",
                    product.campaignId
                )
            )
        }
        if (!cart?.bundleProducts.isNullOrEmpty()) {
            cart?.bundleProducts?.forEach { item ->
                val price = item.priceComponents?.firstOrNull()?.amount
                items.add(CreateOrderItem(item.productId, item.quantity, price.toString()))
            }
        }
        if (!cart?.pwpProducts.isNullOrEmpty()) {
            cart?.pwpProducts?.forEach { item ->
                val price = item.priceComponents?.firstOrNull()?.amount
                items.add(
                    CreateOrderItem(
                        ValueUtils.intOrZero(item.productId),
                        ValueUtils.intOrZero(item.quantity),
                        price.toString()
                    )
                )
            }
        }

        // A zero final amount falls back to the total price
        val finalAmount = _superCartState.value?.orderCalculate?.finalAmount
        // A negative final amount is clamped to 0 and a fractional one is truncated, so -1500.0
        // becomes 0 and 25000.7 becomes 25000. An exact 0.0 uses totalPrice instead.
        val grandTotal: Int? = if (finalAmount != 0.0) {
            _superCartState.value?.orderCalculate?.finalAmount?.toInt()?.let { if (it < 0) 0 else it }
        } else {
            _superCartState.value?.orderCalculate?.totalPrice?.toInt()
        }

        val cartModel = _superCartState.value?.cart
        val channel = paymentChannel ?: selectedPaymentChannel.value
        // The item count comes from cartCount and is 0 before any count has been posted.
        val count = ValueUtils.intOrZero(cartCount.value)
        val paymentType = resolvePaymentType(channel?.paymentChannelCode, channel?.paymentChannelName)
        val paymentChannelId = channel?.paymentChannelId ?: 0
        val paymentCode = channel?.paymentChannelCode ?: ""
        val deliveryFee = ValueUtils.intOrZero(_superCartState.value?.orderCalculate?.deliveryFee)
        val itemTotal = ValueUtils.intOrZero(cartModel?.itemTotal)
        val serviceFee = ValueUtils.intOrZero(_superCartState.value?.orderCalculate?.serviceFee)
        val discountTotal = ValueUtils.intOrZero(cartModel?.discountTotal)
        // Truncated, not rounded, before turning into text: 12345.9 is sent as "12345".
        val totalAmount = _superCartState.value?.orderCalculate?.totalAmount?.toInt()?.toString() ?: "0"
        val grandTotalText = grandTotal.toString()
        val appliedVoucherCode = _superCartState.value?.orderCalculate?.appliedVoucherCode
        // The cart's promo code is sent only when there is no applied voucher code from the
        // calculation and no cart voucher code. If either is present, voucherCode is null. If
        // neither is present and promoCode is null, it is sent as "".
        val voucherCode: String? = if (appliedVoucherCode.isNullOrBlank()) {
            if (cartModel?.voucherCode.isNullOrBlank()) cartModel?.promoCode ?: "" else null
        } else {
            null
        }
        val serviceLevelId = getServiceLevelId()
        val slaLevel = getSlaLevel()
        val platformFee = _superCartState.value?.platformFee?.amount
        val platformFeeDiscount = _superCartState.value?.platformFee?.discountedAmount
        val deliveryId = _deliveryType.value?.selectedDelivery?.deliveryId
        val isSubstituteEnabled = appPreference.isSubstituteEnabled()
        val giftProductIds = getGiftProductIds()
        val deliveryServiceLevelId = ValueUtils.intOrZero(_deliveryType.value?.selectedDelivery?.serviceLevelId)
        val deliveryStartTime = _deliveryType.value?.selectedDelivery?.deliveryStartTime ?: ""
        val deliveryEndTime = _deliveryType.value?.selectedDelivery?.deliveryEndTime ?: ""
        val timeSlotId = ValueUtils.intOrZero(_deliveryType.value?.selectedDelivery?.timeSlotId)
        return CreateOrderRequest(
            count, deliveryFee, itemTotal, serviceFee, grandTotalText, discountTotal, voucherCode,
            totalAmount, orderNote, paymentCode, paymentType, paymentChannelId, items, serviceLevelId,
            slaLevel, platformFee, platformFeeDiscount, deliveryId, isSubstituteEnabled, giftProductIds,
            deliveryServiceLevelId, deliveryStartTime, deliveryEndTime, "SUPER_V2", timeSlotId
        )
    }

    fun refreshSuperCart(intervals: Int, zoneId: Int, isPwp: Boolean, isRunda: Boolean) {
        viewModelScope.launch(block = RefreshSuperCartTask(this, intervals, isPwp, isRunda, zoneId))
    }

    /**
     * Resolves the payment_type for createOrder:
     * - "cc"   when the channel code is a credit card
     * - "VA"   when the channel name mentions a virtual account
     * - ""     when the total amount is zero
     * - "EWallet" otherwise
     */
    fun resolvePaymentType(code: String?, name: String?): String {
        // The order of these checks decides the result: a credit-card code wins over a
        // virtual-account name, and both win over a zero total. So "" is returned only for a
        // zero-total order whose channel is neither of those.
        return when {
            code != null && code.equals("CC", ignoreCase = true) ->
                "CC".lowercase(Locale.getDefault())

            name != null && name.contains("virtual account", ignoreCase = true) -> "VA"

            _superCartState.value?.orderCalculate?.totalAmount == 0.0 -> ""
            else -> "EWallet"
        }
    }

    /**
     * Prefers the selected delivery's SLA level and falls back to the
     * saved address's service level when none is set (<= 0).
     */
    fun getSlaLevel(): Int {
        // A delivery SLA level of 0 or less, or a missing one, falls back to the address's service
        // level. For example, 0 from the delivery and 2 on the address gives 2.
        return if (ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.slaLevel) > 0) {
            ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.slaLevel)
        } else {
            ValueUtils.intOrZero(userSession.getCustomerAddress()?.serviceLevel?.level)
        }
    }

    /**
     * Prefers the selected delivery's service level id and falls back to the
     * saved address's service level when none is set (<= 0).
     */
    fun getServiceLevelId(): Int {
        // Same rule as getSlaLevel, but for the id. If both sources are missing, the result is 0.
        return if (ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.serviceLevelId) > 0) {
            ValueUtils.intOrZero(deliveryType.value?.selectedDelivery?.serviceLevelId)
        } else {
            ValueUtils.intOrZero(userSession.getCustomerAddress()?.serviceLevel?.id)
        }
    }
}
