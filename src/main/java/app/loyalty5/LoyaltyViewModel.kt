package app.loyalty5

import androidx.lifecycle.n1_2
import androidx.lifecycle.o0_2
import androidx.lifecycle.s
import app.analytics.events.LoyaltyAnalytics
import app.cart.domain.CartRepository
import app.dispatchers.BaseDispatchers
import app.loyalty.model.LoyaltyUiState
import app.loyalty.model.TierItemUiModel
import app.loyalty.model.WidgetUiDetail
import app.loyalty.model.WidgetUiModel
import app.loyalty2.AllWidgetFetchCoroutine
import app.loyalty2.CartLoyaltyUpdater
import app.loyalty2.GetAllWidgetDependencies
import app.loyalty3.LoyaltyRepository
import app.config.RemoteConfig
import session.UserSession
import app.shop.mapper.toDomain
import util.ValueUtils
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import com.fendavel.shop.data.cart.network.response.Loyalty
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyEntriesItem
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTabsItem
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.ProductUiModel
import widget.type.WidgetType

class LoyaltyViewModel(
    remoteConfig: RemoteConfig,
    private val baseDispatcher: BaseDispatchers,
    internal val loyaltyRepository: LoyaltyRepository,
    internal val cartRepository: CartRepository,
    private val loyaltyAnalytics: LoyaltyAnalytics,
    internal val userSession: UserSession,
    private val getAllWidgetUseCase: GetAllWidgetDependencies,
    internal val updateLocalLoyaltyUseCase: CartLoyaltyUpdater,
) : n1_2(){

    private val _loadingState = o0_2<SimpleState?>(SimpleState.Loading)
    val loadingState = _loadingState

    private val _voucherState = o0_2<MessageResult?>(MessageResult.Loading)
    val voucherState = _voucherState

    private val _customerCoinState = o0_2<CustomerCoinState?>(CustomerCoinState.Idle)
    val customerCoinState = _customerCoinState

    private val _specialWidgetTitleState = o0_2<String?>("")
    val specialWidgetTitleState = _specialWidgetTitleState

    private val _voucherWidgetTitleState = o0_2<String?>("")
    val voucherWidgetTitleState = _voucherWidgetTitleState

    private val _voucherActionState = o0_2<VoucherState?>(VoucherState.Idle)
    val voucherActionState = _voucherActionState

    private val _loyaltyActionState = o0_2<MessageStatus?>(MessageStatus.Idle)
    val loyaltyActionState = _loyaltyActionState

    private val _megaTabDataState = o0_2<UpdateCartResult?>(UpdateCartResult.Empty)
    val megaTabDataState = _megaTabDataState

    private val _cartState = o0_2<CartResult?>(CartResult.Loading)
    val cartState = _cartState

    private val _couponCodeState = o0_2<String?>("")

    private val _userCoinState = o0_2<Int?>(0)
    val userCoinState = _userCoinState

    private val _cartTotalState = o0_2<Int?>(0)
    val cartTotalState = _cartTotalState

    /**
     * No initial value, so loadLoyaltyData treats a missing value as the first load.
     */
    private val _individualWidgetState = o0_2<List<WidgetUiModel?>?>()
    val individualWidgetState = _individualWidgetState

    private val _megaTabState = o0_2<List<TierItemUiModel?>?>()
    val megaTabState = _megaTabState

    /**
     * Read once at construction and 0 when absent. getAllWidget and loadTier read the address
     * again on every call.
     */
    internal val customerId: Int = userSession.getCustomerInfo()?.customerId ?: 0
    private val locationId: Int = userSession.getCustomerAddress()?.locationId ?: 0
    private val _megaTabLoyaltyState = o0_2<LoyaltyUiState?>(LoyaltyUiState())
    val megaTabLoyaltyState = _megaTabLoyaltyState

    private val _specialMegatabState = o0_2<LoyaltyTierState?>(LoyaltyTierState.Loading)
    val specialMegatabState = _specialMegatabState

    private val _isRefreshing = o0_2(false)
    /**
     * Read from remote config once, at construction.
     */
    var isLoyaltyToPdpAllowed: Boolean = remoteConfig.getBoolean("rc_loyalty_to_pdp_allowed")

    private val recommendationTierKey = "RECOMMENDATION_TIER"
    /**
     * Starts the widget, voucher and tier loads, each in its own launched coroutine. Nothing here
     * waits for one to finish before starting the next, so they can complete in any order.
     */
    fun loadLoyaltyData() {
        // The loading state is only shown before any widget list exists, so a reload keeps the
        // current content on screen.
        getAllWidget(shouldShowLoading = _individualWidgetState.d() == null)

        _voucherActionState.k(VoucherState.Idle)
        s.J(this).launch(baseDispatcher.getIO()) {
            GetVoucherCoroutine()
        }

        // A missing or blank selected tab falls back to the recommendation tier.
        val selectedTier = _megaTabLoyaltyState.d()?.selectedTierTab.orEmpty()
            .let { tab -> if (tab.isBlank()) recommendationTierKey else tab }
        loadTier(selectedTier)
    }




    /**
     * A location id of 0 means no usable address. Loading is ended and a bare Throwable is
     * recorded as the failure without fetching anything. If the UI state is null, the copy is null
     * too.
     */
    fun getAllWidget(shouldShowLoading: Boolean) {
        val currentLocationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId)
        if (currentLocationId == 0){
            _loadingState.k(SimpleState.Idle)
            _megaTabLoyaltyState.k(
                _megaTabLoyaltyState.d()?.copy(
                    failure = Throwable()
                )
            )
            return
        }
        s.J(this).launch {
            if (shouldShowLoading) {
                _loadingState.k(SimpleState.Loading)
            }
            // Runs on the use case's own IO dispatcher instead of baseDispatcher.
            withContext(getAllWidgetUseCase.ioDispatcher) {
                AllWidgetFetchCoroutine(
                    getAllWidgetUseCase,
                    successState = { cartState, widgetState, customerCoinState ->
                        _loadingState.k(SimpleState.Idle)
                        _customerCoinState.k(CustomerCoinState.Success(customerCoinState.data))
                        _userCoinState.k(customerCoinState.data.coin)
                        _cartState.k(CartResult.Success(cartState))
                        _cartTotalState.k(cartState.totalPriceAstroCoin)

                        val specialList = cartState.loyaltyCartSpecial.orEmpty()
                        val loyaltyList = cartState.loyaltyCart.orEmpty()
                        _megaTabLoyaltyState.k(
                            _megaTabLoyaltyState.d()?.copy(
                                loyaltyList = (specialList + loyaltyList)
                            )
                        )

                        val tierMapped = widgetState?.widgets
                            ?.firstOrNull { it.type.equals("WIDGET_TIERING") }
                            ?.content?.tiers
                            ?.mapIndexed { index, tier ->
                                TierItemUiModel(
                                    id = index,
                                    key = tier.key.orEmpty(),
                                    text = tier.text.orEmpty(),
                                    isSelected = _megaTabLoyaltyState.d()?.selectedTierTab == tier.key
                                )
                            }
                            .orEmpty()
                        _megaTabState.k(tierMapped)

                        // Product id and quantity of every loyalty item in the cart
                        val cartItems = buildList {
                            // Special items are added before regular ones. A lookup by product id
                            // takes the first match, so a product in both lists gets its special
                            // quantity.
                            specialList.forEach { add(it.productId to it.productQuantity) }
                            loyaltyList.forEach { add(it.productId to it.productQuantity) }
                        }.toMutableList()

                        val result = widgetState?.widgets.orEmpty().map { widget ->
                            val entries = widget.content?.entries.orEmpty().map { e: LoyaltyEntriesItem ->
                                val item = WidgetEntriesItem(
                                    e.discountPercentageLabel.orEmpty(),
                                    e.imageUrl.orEmpty(),
                                    e.coinProgressLabel.orEmpty(),
                                    ValueUtils.orZero(e.discountPercentage),
                                    ValueUtils.orZero(e.coinProgress),
                                    e.coinLabel.orEmpty(),
                                    e.isActive ?: false,
                                    ValueUtils.orZero(e.coin),
                                    ValueUtils.orZero(e.originalCoin),
                                    ValueUtils.orZero(e.productId),
                                    ValueUtils.orZero(e.quota),
                                    e.name.orEmpty(),
                                    ValueUtils.orZero(e.stock),
                                    ValueUtils.orZero(e.maxQuantity),
                                    e.status.orEmpty(),
                                    e.originalCoinLabel.orEmpty()
                                )
                                // Quantity is taken from the cart, or 0 when the product isn't
                                // there. Example: with cart pairs [(7,2),(9,1)], entry 9 gets 1
                                // and entry 4 gets 0.
                                item.copy(
                                    productQuantity = ValueUtils.orZero(
                                        cartItems
                                            .find { it.first == item.productId }
                                            ?.second
                                    )
                                )
                            }

                            // Keeps whole tabs so the UI can mark the selected one. A tab is
                            // selected when its position equals selectedSpecialTab, so an index
                            // that matches no tab selects none.
                            val tabDetails = widget.content?.tabs.orEmpty().mapIndexed { index, t: LoyaltyTabsItem ->
                                val tab = t.toDomain()
                                // Only the details' quantity is replaced; the cart is searched by
                                // the raw tab's product id.
                                tab.copy(
                                    selected = _megaTabLoyaltyState.d()?.selectedSpecialTab == index,
                                    details = tab.details.copy(
                                        productQuantity = ValueUtils.orZero(
                                            cartItems
                                                .find { it.first == t.details?.productId }
                                                ?.second
                                        )
                                    )
                                )
                            }

                            // Same tabs as above, reduced to their details, in the same order and
                            // with the same quantity lookup.
                            val tabDetail = widget.content?.tabs.orEmpty().map { t: LoyaltyTabsItem ->
                                t.toDomain().details.copy(
                                    productQuantity = ValueUtils.orZero(
                                        cartItems
                                            .find { it.first == t.details?.productId }
                                            ?.second
                                    )
                                )
                            }

                            // Special and voucher titles are also exposed on their own. If several
                            // widgets share one of these types, the last one mapped sets the
                            // title.
                            when (widget.type) {
                                "WIDGET_SPECIAL" ->
                                    _specialWidgetTitleState.k(widget.title.orEmpty())
                                "WIDGET_VOUCHER" ->
                                    _voucherWidgetTitleState.k(widget.title.orEmpty())
                            }

                            // Every widget is kept in the list, the tiering widget included, in
                            // the order the response gives.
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

                        _individualWidgetState.k(result)
                    },

                    failureState = {error->
                        _megaTabLoyaltyState.k(
                            _megaTabLoyaltyState.d()?.copy(
                                failure = error
                            )
                        )
                        _loadingState.k(SimpleState.Idle)
                    },
                    address = currentLocationId
                )
            }
        }
    }



    fun addLoyaltyTemporaryItem(loyalty: Loyalty) {
        // Falls back to an empty cart when the cart hasn't loaded or failed. The snapshot is taken
        // before launching, so later cart changes aren't seen by this call.
        val cartInfo = (_cartState.d() as? CartResult.Success)?.data ?: CartInfoModel()
        s.J(this).launch {
            AddLoyaltyTemporaryCoroutine(loyalty, cartInfo)
        }
    }

    fun removeLoyaltyTemporaryItem(loyalty: Loyalty) {
        val cartInfo = (_cartState.d() as? CartResult.Success)?.data ?: CartInfoModel()
        s.J(this).launch {
            RemoveLoyaltyTemporaryCoroutine(loyalty, cartInfo)
        }
    }

    /**
     * The index is passed through unchanged.
     */
    fun updateLoyaltyTemporaryItem(loyalty: Loyalty, index: Int) {
        val cartInfo = (_cartState.d() as? CartResult.Success)?.data ?: CartInfoModel()
        s.J(this).launch {
            UpdateLoyaltyTemporaryCoroutine(loyalty, cartInfo, index)
        }
    }


    /**
     * No else branch, so adding a WidgetType value makes this expression fail to compile until a
     * label is added.
     */
    fun widgetLabel(type: WidgetType): String = when (type) {
        WidgetType.WIDGET_TIERING -> "tiering widget"
        WidgetType.WIDGET_SPECIAL -> "special widget"
        WidgetType.WIDGET_BACKGROUND -> "background widget"
        WidgetType.WIDGET_VOUCHER -> "voucher widget"
        WidgetType.WIDGET_MEGATAB -> "megatab widget"
    }

    /**
     * Widget positions are 0-based here but reported 1-based: widgetIndex 0 gives "1". Quantity
     * comes from quota and price from coin. Category, brand and variant are always "none".
     */
    fun toAnalyticsItems(
        widgetIndex: Int,
        list: List<ProductUiModel>,
    ): Array<HashMap<String, Any?>> =
        list.map { product ->
            hashMapOf(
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
     * Same location guard as getAllWidget. The tier state is reset to Idle before the load starts.
     */
    fun loadTier(key: String){
        val currentLocationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId)
        if (currentLocationId == 0){
            _loadingState.k(SimpleState.Idle)
            _megaTabLoyaltyState.k(
                _megaTabLoyaltyState.d()?.copy(
                    failure = Throwable()
                )
            )
            return
        }
        _specialMegatabState.k(LoyaltyTierState.Idle)
        s.J(this).launch {
            UpdateSelectedTierTabCoroutine(key,null, currentLocationId)
        }

    }

    /**
     * Runs after every property above has been set. It fills the default UI state with the fraud
     * flag, the recommendation tier as the selected tab, and the current location id (0 when
     * absent).
     */
    init {
        _megaTabLoyaltyState.k(
            _megaTabLoyaltyState.d()?.copy(
                isUserFraud = userSession.getCustomerInfo()?.isFraud ?: false,
                selectedTierTab = recommendationTierKey,
                locationId = ValueUtils.orZero(userSession.getCustomerAddress()?.locationId),
            )
        )

    }

}
