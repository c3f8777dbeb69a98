/*
 * Holds the loyalty page's state as LiveData and loads it from the session, the loyalty repository
 * and the widget use case. loadLoyaltyData is the entry point: it refreshes the widgets, vouchers,
 * the campaign coupon and the selected tier in parallel coroutines. getAllWidget turns one widget
 * response plus the cart's loyalty items into tier tabs, widget models and coin balances, and it
 * writes the cart quantities into each entry. Most public LiveData are aliases of private ones, so
 * any write through one name is seen through all of them. Every update goes through postValue, so
 * the callbacks can run on background dispatchers.
 */
package app.loyalty5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.LoyaltyAnalytics
import app.cart.domain.CartRepository
import app.dispatchers.BaseDispatchers
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty.model.WidgetUiDetail
import app.loyalty.model.WidgetUiModel
import app.loyalty2.getAllWidgetFetchCoroutine
import app.loyalty2.CartLoyaltyUpdater
import app.loyalty2.GetAllWidgetDependencies
import app.loyalty3.LoyaltyRepository
import app.config.RemoteConfig
import session.UserSession
import app.shop.mapper.toDomain
import util.ValueUtils
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.network.model.response.BackgroundCampaignResponse
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyEntriesItem
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTabsItem
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.ProductUiModel
import widget.type.WidgetType

class LoyaltyViewModel(
    remoteConfig: RemoteConfig,
    internal val dispatcherProvider: BaseDispatchers,
    internal val loyaltyRepository: LoyaltyRepository,
    internal val cartRepository: CartRepository,
    internal val loyaltyAnalytics: LoyaltyAnalytics,
    internal val userSession: UserSession,
    private val getAllWidgetUseCase: GetAllWidgetDependencies,
    internal val updateLocalLoyaltyUseCase: CartLoyaltyUpdater,
) : ViewModel(){

    /**
     * Starts as Loading, so the first screen shows a spinner until getAllWidget posts Idle on
     * success, failure or a missing location.
     */
    private val _loadingState = MutableLiveData<SimpleState?>(SimpleState.Loading)
    val loadingStateLive = _loadingState

    /**
     * _voucherState, pageState and pageStateLive are one object, so a value posted through any of
     * these names reaches every observer.
     */
    internal val _voucherState = MutableLiveData<MessageResult>(MessageResult.Loading)
    internal val pageState = _voucherState
    val pageStateLive = _voucherState

    private val _customerCoinState = MutableLiveData<CustomerCoinState>(CustomerCoinState.Idle)
    val customerCoinLive = _customerCoinState

    private val _specialWidgetTitleState = MutableLiveData<String?>("")
    val pageTitleState = _specialWidgetTitleState

    internal val _voucherWidgetTitle = MutableLiveData<String>("")
    val voucherWidgetTitleLive = _voucherWidgetTitle

    internal val entriesState = MutableLiveData<VoucherState>(VoucherState.Idle)
    val entriesStateLive = entriesState

    /**
     * redeemVoucherStatus, backgroundState and toastEvent are the same LiveData instance.
     */
    internal val redeemVoucherStatus = MutableLiveData<MessageStatus>(MessageStatus.Idle)
    internal val backgroundState = redeemVoucherStatus
    val toastEvent = redeemVoucherStatus

    /**
     * updateCartState, tierState and tierStateLive are one LiveData instance.
     */
    internal val updateCartState = MutableLiveData<UpdateCartResult>(UpdateCartResult.Empty)
    internal val tierState = updateCartState
    val tierStateLive = updateCartState

    internal val cartState = MutableLiveData<CartResult>(CartResult.Loading)
    val cartStateLive = cartState

    val couponCode = MutableLiveData<String?>("")

    /** The ongoing coupon campaign (coins per coupon, its page); couponCode holds that page's link. */
    val campaignCouponLive = MutableLiveData<BackgroundCampaignResponse.Data?>(null)

    private val _userCoinState = MutableLiveData<Int?>(0)
    val pointsBalanceLive = _userCoinState

    val cartItemCount = MutableLiveData<Int>(0)
    val cartItemCountLive = cartItemCount

    /**
     * This has no initial value, so its value stays null until the first successful widget load;
     * loadLoyaltyData uses that null to decide whether to show the loading state.
     */
    private val _individualWidgetState = MutableLiveData<List<WidgetUiModel>>()
    val widgetEntriesLive = _individualWidgetState

    private val _megaTabState = MutableLiveData<List<TierItemUiModel>>()
    val tierItemsLive = _megaTabState

    /**
     * customerId and addressId are read once when the object is built, so they do not follow later
     * session changes; getAllWidget and loadTier read the location from the session again on each
     * call.
     */
    internal val customerId: Int = userSession.getCustomerInfo()?.customerId ?: 0
    internal val addressId: Int = userSession.getCustomerAddress()?.locationId ?: 0
    /**
     * This starts as a default LoyaltyUiState, so the value?.copy calls below get a non-null state
     * to copy, unless something posts null first.
     */
    private val _megaTabLoyaltyState = MutableLiveData<LoyaltyUiState>(LoyaltyUiState())
    internal val rewardSummary = _megaTabLoyaltyState
    internal val _rewardSummary = _megaTabLoyaltyState
    val rewardSummaryLive = _megaTabLoyaltyState

    internal val tabsState = MutableLiveData<LoyaltyTierState>(LoyaltyTierState.Loading)
    val tabsStateLive = tabsState

    val isRefreshing = MutableLiveData(false)
    val cartEnabled get() = isRefreshing
    /**
     * This is read from remote config once, at construction, and can be reassigned later.
     */
    var loyaltyToPdpAllowed: Boolean = remoteConfig.getBoolean("rc_loyalty_to_pdp_allowed")

    private val recommendationTierKey = "RECOMMENDATION_TIER"
    /**
     * The widget refresh shows the loading state only on the first load. For example, on a
     * pull-to-refresh after widgets were posted, the value is non-null, so the old content stays
     * on screen. The voucher fetch and the coupon fetch run in their own IO coroutines, so a
     * failure in one does not block the other.
     */
    fun loadLoyaltyData() {
        getAllWidget(shouldShowLoading = _individualWidgetState.value == null)

        entriesState.postValue(VoucherState.Idle)
        viewModelScope.launch(dispatcherProvider.io()) {
            getVoucher()
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            loyaltyRepository.fetchCampaignCoupon().onSuccess { couponCode.postValue(it.data.link); campaignCouponLive.postValue(it.data) }
        }

        // A blank or missing selected tab falls back to the recommendation tier. For example, ""
        // becomes "RECOMMENDATION_TIER", and a stored key such as "GOLD" is kept.
        val selectedTier = _megaTabLoyaltyState.value?.selectedTierTab.orEmpty()
            .let { tab -> if (tab.isBlank()) recommendationTierKey else tab }
        loadTier(selectedTier)
    }




    /**
     * A location id that is missing, or that resolves to 0, stops the call before any request is
     * made. In that case the loading state becomes Idle and a bare Throwable is posted as the
     * failure, so observers see an error state. Otherwise the fetch runs on the use case's IO
     * dispatcher, gets the location id as filterType, and reports back through exactly one of the
     * two callbacks passed here.
     */
    fun getAllWidget(shouldShowLoading: Boolean) {
        val currentLocationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId)
        if (currentLocationId == 0){
            _loadingState.postValue(SimpleState.Idle)
            _megaTabLoyaltyState.postValue(
                _megaTabLoyaltyState.value?.copy(
                    failure = Throwable()
                )
            )
            return
        }
        viewModelScope.launch {
            if (shouldShowLoading) {
                _loadingState.postValue(SimpleState.Loading)
            }
            // The state updates inside these callbacks use postValue because they run under the IO
            // dispatcher, not the main thread.
            withContext(getAllWidgetUseCase.ioDispatcher) {
                getAllWidgetFetchCoroutine(
                    getAllWidgetUseCase,
                    onSuccess = { cartState, widgetState, customerCoinState ->
                        _loadingState.postValue(SimpleState.Idle)
                        _customerCoinState.postValue(CustomerCoinState.Success(customerCoinState.data))
                        _userCoinState.postValue(customerCoinState.data.coin)
                        this@LoyaltyViewModel.cartState.postValue(CartResult.Success(cartState))
                        cartItemCount.postValue(cartState.totalPriceAstroCoin)

                        val specialList = cartState.loyaltyCartSpecial.orEmpty()
                        val loyaltyList = cartState.loyaltyCart.orEmpty()
                        _megaTabLoyaltyState.postValue(
                            _megaTabLoyaltyState.value?.copy(
                                loyaltyList = (specialList + loyaltyList)
                            )
                        )

                        val tierMapped = widgetState?.widgets
                            ?.firstOrNull { it.type.equals("WIDGET_TIERING") }
                            ?.content?.tiers
                            ?.mapIndexed { index, tier ->
                                TierItemUiModel(
                                    index = index,
                                    key = tier.key.orEmpty(),
                                    name = tier.text.orEmpty(),
                                    selected = _megaTabLoyaltyState.value?.selectedTierTab == tier.key
                                )
                            }
                            .orEmpty()
                        _megaTabState.postValue(tierMapped)

                        // Product id and quantity of every loyalty item in the cart
                        val cartItems = buildList {
                            // Special items are added before regular ones, and the lookups below
                            // use find, which takes the first match. For example, special (101, 2)
                            // plus regular (101, 1) gives 2 for product 101.
                            specialList.forEach { add(it.productId to it.productQuantity) }
                            loyaltyList.forEach { add(it.productId to it.productQuantity) }
                        }.toMutableList()

                        val result = widgetState?.widgets.orEmpty().map { widget ->
                            val entries = widget.content?.entries.orEmpty().map { e: LoyaltyEntriesItem ->
                                val item = WidgetEntriesItem(
                                    discountPercentageLabel = e.discountPercentageLabel.orEmpty(),
                                    imageUrl = e.imageUrl.orEmpty(),
                                    coinProgressLabel = e.coinProgressLabel.orEmpty(),
                                    discountPercentage = ValueUtils.orZero(e.discountPercentage),
                                    coinProgress = ValueUtils.orZero(e.coinProgress),
                                    coinLabel = e.coinLabel.orEmpty(),
                                    productActive = e.productActive ?: false,
                                    coin = ValueUtils.orZero(e.coin),
                                    originalCoin = ValueUtils.orZero(e.originalCoin),
                                    id = ValueUtils.orZero(e.id),
                                    productId = ValueUtils.orZero(e.productId),
                                    quota = ValueUtils.orZero(e.quota),
                                    name = e.name.orEmpty(),
                                    productStock = ValueUtils.orZero(e.productStock),
                                    limitQuantity = ValueUtils.orZero(e.limitQuantity),
                                    status = e.status.orEmpty(),
                                    originalCoinLabel = e.originalCoinLabel.orEmpty()
                                )
                                // The entry's cart quantity comes from the first matching cart
                                // pair; a product not in the cart passes a null quantity to
                                // ValueUtils.orZero.
                                item.copy(
                                    productQuantity = ValueUtils.orZero(
                                        cartItems
                                            .find { it.first == item.productId }
                                            ?.second
                                    )
                                )
                            }

                            // A tab is marked selected by its position, which is compared with
                            // selectedSpecialTab. Its details get the cart quantity of the tab's
                            // product id, found with the same first-match lookup.
                            val tabDetails = widget.content?.tabs.orEmpty().mapIndexed { index, t: LoyaltyTabsItem ->
                                val tab = t.toDomain()
                                tab.copy(
                                    selected = _megaTabLoyaltyState.value?.selectedSpecialTab == index,
                                    details = tab.details.copy(
                                        productQuantity = ValueUtils.orZero(
                                            cartItems
                                                .find { it.first == t.details?.productId }
                                                ?.second
                                        )
                                    )
                                )
                            }

                            // This builds only the tabs' detail objects with the same quantity
                            // lookup, kept in the same order as tabs.
                            val tabDetail = widget.content?.tabs.orEmpty().map { t: LoyaltyTabsItem ->
                                t.toDomain().details.copy(
                                    productQuantity = ValueUtils.orZero(
                                        cartItems
                                            .find { it.first == t.details?.productId }
                                            ?.second
                                    )
                                )
                            }

                            // Only these two widget types set a page-level title, and other types
                            // leave the titles unchanged. If several widgets share a type, the
                            // last one in the list posts last.
                            when (widget.type) {
                                "WIDGET_SPECIAL" ->
                                    _specialWidgetTitleState.postValue(widget.title.orEmpty())
                                "WIDGET_VOUCHER" ->
                                    _voucherWidgetTitle.postValue(widget.title.orEmpty())
                            }

                            // Every widget, including the tiering one, becomes a WidgetUiModel, so
                            // the posted list keeps the response's order and count.
                            WidgetUiModel(
                                title = widget.title.orEmpty(),
                                type = widget.type.orEmpty(),
                                content =
                                WidgetUiDetail(
                                    entries = entries,
                                    tabDetail = tabDetail,
                                    backgroundUrl = widget.content?.backgroundUrl.orEmpty(),
                                    tabs = tabDetails
                                )
                            )
                        }

                        _individualWidgetState.postValue(result)
                    },

                    onFailure = {error->
                        _megaTabLoyaltyState.postValue(
                            _megaTabLoyaltyState.value?.copy(
                                failure = error
                            )
                        )
                        _loadingState.postValue(SimpleState.Idle)
                    },
                    filterType = currentLocationId
                )
            }
        }
    }



    /**
     * The cart is copied on the calling thread before the coroutine starts. If the cart has not
     * loaded or failed, a default CartInfoModel is passed instead.
     */
    fun addLoyaltyTemporaryItem(loyalty: Loyalty) {
        val cartInfo = (cartState.value as? CartResult.Success)?.data ?: CartInfoModel()
        viewModelScope.launch {
            addLoyaltyTemporary(loyalty, cartInfo)
        }
    }

    /**
     * This follows the same rule as adding: it uses the current cart if it loaded successfully,
     * and a default CartInfoModel otherwise.
     */
    fun removeLoyaltyTemporaryItem(loyalty: Loyalty) {
        val cartInfo = (cartState.value as? CartResult.Success)?.data ?: CartInfoModel()
        viewModelScope.launch {
            removeLoyaltyTemporary(loyalty, cartInfo)
        }
    }

    /**
     * index is passed through unchanged, together with the cart taken at call time.
     */
    fun updateLoyaltyTemporaryItem(loyalty: Loyalty, index: Int) {
        val cartInfo = (cartState.value as? CartResult.Success)?.data ?: CartInfoModel()
        viewModelScope.launch {
            updateLoyaltyTemporary(loyalty, cartInfo, index)
        }
    }


    /**
     * The when is exhaustive over the five WidgetType values, so adding a value to WidgetType
     * makes this fail to compile until a label is added.
     */
    fun widgetLabel(type: WidgetType): String = when (type) {
        WidgetType.WIDGET_TIERING -> "tiering widget"
        WidgetType.WIDGET_SPECIAL -> "special widget"
        WidgetType.WIDGET_BACKGROUND -> "background widget"
        WidgetType.WIDGET_VOUCHER -> "voucher widget"
        WidgetType.WIDGET_MEGATAB -> "megatab widget"
    }

    /**
     * item_list_id is one-based, so widgetIndex 0 gives "1". Quantity comes from the product's
     * quota and price from its coin value, and the fields with no data here are filled with
     * "none".
     */
    fun toAnalyticsItems(
        widgetIndex: Int,
        list: List<ProductUiModel>,
    ): Array<HashMap<String, Any?>> =
        list.map { product ->
            hashMapOf<String, Any?>(
                "item_list_id" to "${widgetIndex + 1}",
                "item_id" to product.productId.toString(),
                "item_name" to product.name,
                "quantity" to product.quota,
                "item_brand" to "none",
                "item_variant" to "none",
                "item_category" to "none",
                "item_category3" to "none",
                "item_category4" to "none",
                "item_category5" to "none",
                "price" to product.coin,
            )
        }.toTypedArray()


    /**
     * This uses the same location check as getAllWidget. When the check passes, tabsState is reset
     * to Idle before the tier coroutine starts, so observers leave any earlier state first. The
     * viewModelScope child scope is passed to run, which ties the work to this ViewModel's
     * lifetime.
     */
    fun loadTier(key: String){
        val currentLocationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId)
        if (currentLocationId == 0){
            _loadingState.postValue(SimpleState.Idle)
            _megaTabLoyaltyState.postValue(
                _megaTabLoyaltyState.value?.copy(
                    failure = Throwable()
                )
            )
            return
        }
        tabsState.postValue(LoyaltyTierState.Idle)
        viewModelScope.launch {
            UpdateSelectedTierTabCoroutine(this@LoyaltyViewModel, key, null, currentLocationId).run(this)
        }

    }

    /**
     * This block runs after the property initializers above it, so recommendationTierKey is
     * already set. Because postValue is asynchronous, this copy is applied on a later main-thread
     * pass. Until then, a read of value still returns the default LoyaltyUiState.
     */
    init {
        _megaTabLoyaltyState.postValue(
            _megaTabLoyaltyState.value?.copy(
                isUserFraud = userSession.getCustomerInfo()?.isFraud ?: false,
                selectedTierTab = recommendationTierKey,
                locationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId),
            )
        )

    }

}
