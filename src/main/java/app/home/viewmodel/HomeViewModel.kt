package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import app.cart.domain.CartRepository
import app.campaign.api.CampaignApi
import app.product.remote.CatalogueService
import app.product.remote.ProductService2
import attributes.DeviceAttributesUtility
import app.customer.address.toBannerUiModel
import app.state.AtcState
import app.state.CartState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DialogState
import app.state.DynamicChannelState
import app.state.HomeState
import app.state.ProductListState
import app.state.PromoWidgetState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import state.HomeModeData
import state.RecommendationState
import state.ServiceAreaState
import state.TabState
import app.analytics.events.CollectiveAnalyticsHolder3
import app.analytics.events.LoyaltyAnalytics
import app.chat.usecase.GetActiveRoomIdUseCase
import app.chat.usecase.GetUnreadChatCountUseCase
import app.chat.usecase.IsRedirectedToChatPageUseCase
import app.customer.address.BannerUiModel
import app.customer.address.HomeContentUiModel
import app.customer.address.HomePageStyleModel
import app.customer.address.HomeType
import app.loyalty3.LoyaltyRepository
import app.payment.MidtransCallback
import app.payment.PaymentApi
import app.prefs.AppPreferences
import app.state.AutoApplyState
import app.state2.BalanceState
import app.state.BannerState2
import app.state.CoinState
import app.state.CustomerAddressState
import app.state.NotificationState
import app.state.TickerState
import app.campaign.api.BannerRepository
import cart.CartMode
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import com.google.gson.Gson
import app.config.RemoteConfig
import customer.address.AddressListSource
import customer.api.CustomerAddressApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import app.ticker.contract.TickerRepository
import session.UserSession
import shield.ShieldRepository
import ticker.AutoApplyNewUserUseCase
import ticker.BrowseDeliveryTypeUseCase
import ticker.MapHomeScreenTypeUseCase
import ticker.SaveSelectedDeliveryUseCase
import ticker.TickerAndOrderWidgetUseCase
import ticker.TickerFilter
import app.customer.address.ProductDataUiModel
import app.product.remote.FavoriteService2
import app.state.CartAction
import app.state.PromptState
import app.state.UiEvent
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import kotlinx.coroutines.delay
import ticker.CheckReviewPromptUseCase

/**
 * Holds home screen state as LiveData and StateFlow pairs. The mutable holders are internal: the
 * view model's jobs in this package and the home screen's actions set them; screens read the
 * read-only views.
 */
class HomeViewModel(
    val gson: Gson,
    val remoteConfig: RemoteConfig,
    val currentAddressUseCase: AddressListSource,
    val appPreference: AppPreferences,
    val userSession: UserSession,
    val loyaltyRepository: LoyaltyRepository,
    val getUnreadChatCountUseCase: GetUnreadChatCountUseCase,
    val isRedirectedToChatPageUseCase: IsRedirectedToChatPageUseCase,
    val getActiveRoomIdUseCase: GetActiveRoomIdUseCase,
    private val shieldRepository: ShieldRepository,
    val tickerRepository: TickerRepository,
    val orderDataRepository: OrderDataRepository,
    val bannerRepository: BannerRepository,
    val tickerAndOrderWidgetUseCase: TickerAndOrderWidgetUseCase,
    val filterShowedTicker: TickerFilter,
    val browseDeliveryTypeUseCase: BrowseDeliveryTypeUseCase,
    val saveSelectedDeliveryUseCase: SaveSelectedDeliveryUseCase,
    val mapHomeScreenTypeUseCase: MapHomeScreenTypeUseCase,
    val autoApplyNewUserUseCase: AutoApplyNewUserUseCase,
    val paymentRepository: PaymentApi,
    val homeAnalytics: CollectiveAnalyticsHolder3,
    val paymentAnalyticsRepository: MidtransCallback,
    val loyaltyAnalytics: LoyaltyAnalytics,
    val cartRepository: CartRepository,
    val deviceAttributesUtility: DeviceAttributesUtility,
    val categoryRepository: CatalogueService,
    val promoRepository: CampaignApi,
    val productRepository: ProductService2,
    val customerRepository: CustomerAddressApi,
    val favoriteRepository: FavoriteService2,
    val reviewPromptUseCase: CheckReviewPromptUseCase,
) : ViewModel() {

    internal val loadingState = MutableStateFlow(false)

    internal val mutableStringLiveData = MutableLiveData<String>()
    val stringLiveData: LiveData<String> = mutableStringLiveData

    /**
     * Starts as an empty list so observers get a value before any load. Single entries may be
     * null.
     */
    internal val mutableDeliveryTypesLiveData = MutableLiveData<List<DeliveryTypesItem?>>(listOf())
    val deliveryTypesLiveData: LiveData<List<DeliveryTypesItem?>> = mutableDeliveryTypesLiveData

    /**
     * Seeded with an initial model so the first observer receives a value at once.
     */
    internal val mutableHomeStateLiveData =
        MutableLiveData(HomeContentUiModel())
    val homeStateLiveData: LiveData<HomeContentUiModel> = mutableHomeStateLiveData

    internal var mutableBannerStateLiveData = MutableLiveData(HomePageStyleModel())

    internal var mutableLoyaltyState =
        MutableStateFlow<CustomerAddressState>(CustomerAddressState.Idle)
    val loyaltyState: StateFlow<CustomerAddressState> = mutableLoyaltyState
    /**
     * Seeded with an empty CustomerAddressDataModel, so addressState has a value before any
     * address is loaded.
     */
    internal var mutableAddressState =
        MutableStateFlow<CustomerAddressDataModel?>(
            CustomerAddressDataModel()
        )
    val addressState: StateFlow<CustomerAddressDataModel?> = mutableAddressState

    internal var mutableCartState = MutableStateFlow<CoinState>(CoinState.Idle)

    val cartState: StateFlow<CoinState> = mutableCartState

    internal var mutableChatState = MutableStateFlow<AutoApplyState>(AutoApplyState.Idle)

    internal var mutableWidgetState = MutableStateFlow<NotificationState>(NotificationState.Idle)

    /**
     * Unlike the other flows, payment state starts in Loading rather than Idle.
     */
    internal val paymentState: MutableStateFlow<BannerState2> = MutableStateFlow(BannerState2.Loading)
    val paymentStateFlow: StateFlow<BannerState2> = paymentState

    internal var mutablePromoState = MutableStateFlow<TickerState>(TickerState.Idle)

    val promoState: StateFlow<TickerState> = mutablePromoState
    internal var mutableHomeTypeLiveData = MutableLiveData<BalanceState>(BalanceState.IdleState)

    val homeTypeLiveData: LiveData<BalanceState> = mutableHomeTypeLiveData

    // The instant and super home screen reads the states below.

    /** True when the home was last left in super mode, as saveHomeType stores it. */
    val isSuperMode: Boolean get() = appPreference.getHomeScreenType() == CartMode.SUPER.name

    val isRefreshing: StateFlow<Boolean> = loadingState

    /** The loaded banners as UI models, empty until they load. */
    val banners: StateFlow<List<BannerUiModel>> = paymentState
        .map { state -> (state as? BannerState2.Success)?.data.orEmpty().map { it.toBannerUiModel() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The delivery types are the home's tabs. */
    val tabState: StateFlow<TabState> = deliveryTypesLiveData.asFlow()
        .map<List<DeliveryTypesItem?>, TabState> { TabState.Success(it.filterNotNull()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TabState.Idle)

    /** An address with a location is served; an address without one lies outside the area. */
    val serviceAreaState: StateFlow<ServiceAreaState> = addressState
        .map { address ->
            when {
                address == null -> ServiceAreaState.Idle
                address.locationId != 0 -> ServiceAreaState.Success
                else -> ServiceAreaState.OutOfArea
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ServiceAreaState.Idle)

    /** The unread chat count on the inbox badge. */
    val badgeState: StateFlow<NotificationState> = mutableWidgetState

    val headerState: StateFlow<HomePageStyleModel> = mutableBannerStateLiveData.asFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, HomePageStyleModel())

    /** The header detail of the selected home type, as the instant or the super detail. */
    val homeModeData: LiveData<HomeModeData> = homeStateLiveData.map { content ->
        if (content.type == HomeType.SUPER) HomeModeData(superDetail = content) else HomeModeData(instantDetail = content)
    }

    internal val cartSummaryState = MutableStateFlow<PromoWidgetState>(PromoWidgetState.Loading)
    val promoWidgetState: StateFlow<PromoWidgetState> = cartSummaryState

    internal val productDetailState = MutableStateFlow<CatalogueState>(CatalogueState.Idle)
    val catalogueState: StateFlow<CatalogueState> = productDetailState

    val categoryListState = MutableStateFlow<CategoryState>(CategoryState.Loading)

    val dynamicChannelState = MutableStateFlow<DynamicChannelState>(DynamicChannelState.Idle)

    val recommendationState = MutableStateFlow<RecommendationState>(RecommendationState.Idle)

    /** The floating campaign button at the foot of the home. */
    val footerState = MutableStateFlow<ProductListState>(ProductListState.Idle)

    /** The instant cart; Idle while it is empty. */
    val cartItemDataState = MutableStateFlow<CartState>(CartState.Idle)

    /** The result of the last add, change or removal of a cart item. */
    internal val _chatUnreadState = MutableLiveData<AtcState>(AtcState.Idle)
    val editCartState: LiveData<AtcState> = _chatUnreadState

    /** PWP items added since the home was last resumed; the first one shows a toast. */
    internal val _quantityState = MutableStateFlow(0)
    val pwpStatus: StateFlow<Int> = _quantityState
    val cartUpdateCount: MutableStateFlow<Int> = _quantityState

    internal val isBottomSheetShown = MutableLiveData(false)
    val showVariantSheet: LiveData<Boolean> = isBottomSheetShown

    /** The sheet the last cart change asked for ("productVariant", "modifierItem", ...); blank for none. */
    val searchKeyword = MutableStateFlow<String?>("")

    fun hideBottomSheetVariant() {
        searchKeyword.value = ""
        isBottomSheetShown.value = false
    }

    /** The location of the session's delivery address; 0 when none is saved. */
    fun getAddressId(): Int = userSession.getCustomerAddress()?.locationId ?: 0

    /** Loads the catalogue of [categoryId] into catalogueState; 0 loads the default catalogue. */
    fun loadCatalogue(categoryId: Int = 0) {
        viewModelScope.launch { FetchCatalogueListCoroutine(categoryId, this@HomeViewModel).run() }
    }

    /** Loads the sub-categories of [categoryId] into categoryListState; 0 loads all categories. */
    fun loadCategories(categoryId: Int = 0) {
        viewModelScope.launch { FetchCategoryListCoroutine(categoryId, this@HomeViewModel).run() }
    }

    fun loadPromoWidget() {
        viewModelScope.launch { getPromoWidget(this@HomeViewModel) }
    }

    fun loadCart() = refreshCart()

    /** Reloads the instant cart: an empty cart is Idle, a failure clears it. */
    fun refreshCart() {
        viewModelScope.launch {
            cartRepository.getCartV1(listOf(CartMode.INSTANT.name), null, null, null, null)
                .onSuccess { carts ->
                    val cart = carts.firstOrNull { it.cartType == CartMode.INSTANT.name }
                    cartItemDataState.value =
                        if (cart == null || cart.cartItems.isEmpty()) CartState.Idle else CartState.ItemAdded(cart)
                }
                .onFailure { cartItemDataState.value = CartState.Cleared }
        }
    }

    /**
     * The index is 1-based: 1 saves GLOBAL, 2 INSTANT, 3 SUPER. 0 throws NullPointerException, and
     * any other value saves nothing.
     */
    fun saveHomeTypeByIndex(currentWidgetPageIndex: Int) {
        when (currentWidgetPageIndex) {
            // 0 stands for a missing value
            0 -> {
                throw NullPointerException()
            }

            else -> {
                // Shifting by one moves page 1 to case 0, e.g. index 2 gives 1 and saves INSTANT.
                when (currentWidgetPageIndex - 1) {
                    0 -> {
                        saveHomeType(CartMode.GLOBAL)
                    }
                    1 -> {
                        saveHomeType(CartMode.INSTANT)
                    }
                    2 -> {
                        saveHomeType(CartMode.SUPER)
                    }
                }
            }
        }
    }

    /**
     * Stores the enum constant's name, so renaming a CartMode constant changes the stored string
     * and older saved values will not match it.
     */
    fun saveHomeType(cartMode: CartMode) {
        appPreference.saveHomeScreenType(cartMode.name)
    }

    fun bannerAnalyticsParams(
        bannerUIModel: BannerUiModel,
        position: Int
    ): HashMap<String, Any> {
        // Every value is a string, e.g. position 3 becomes "3" in creative_slot.
        return hashMapOf(
            "item_id" to "${bannerUIModel.bannerId}",
            "item_name" to "/global home - banner",
            "creative_name" to bannerUIModel.name,
            "creative_slot" to "$position"
        )
    }

    /** Saves the cart mode that [homeType] stands for as the home screen type. */
    fun setHomeType(homeType: HomeType) {
        saveSelectedDeliveryUseCase(appPreference, mapHomeScreenTypeUseCase(homeType))
    }

    private fun currentLocationId(): Int = addressState.value?.locationId ?: 0

    /** The job that fetches the ticker and order widgets for [id] into promoState. */
    fun getTickersOrderWidget(id: Int): suspend CoroutineScope.() -> Unit =
        { TickersOrderWidgetFetch(this@HomeViewModel, id).execute() }

    fun loadTickerAndOrderWidget() {
        viewModelScope.launch(block = getTickersOrderWidget(currentLocationId()))
    }

    fun loadBalance() {
        viewModelScope.launch { AstroBalanceFetch2(this@HomeViewModel).execute() }
    }

    /** Reloads the addresses; a granted location permission forces a fresh fetch. */
    fun refreshLocation(isLocationGranted: Boolean) {
        viewModelScope.launch { FetchCustomerAddressesContinuation(this@HomeViewModel, isLocationGranted)() }
    }

    fun loadCustomerAddresses() = refreshLocation(false)

    fun loadDeliveryTypes() {
        viewModelScope.launch(block = getBrowseDeliveryType(this))
    }

    fun loadHeader() = HeadersConfigFetch(this).execute()

    fun loadBanners() {
        viewModelScope.launch(block = getBannerData(this, currentLocationId()))
    }

    /**
     * On creation: remote config is fetched before the header style is read from it; the open-screen
     * event, the new-user voucher, the unread chat count and the coin balance load alongside.
     */
    init {
        viewModelScope.launch {
            fetchRemoteConfig(this, this@HomeViewModel)
            loadHeader()
        }
        viewModelScope.launch { TrackOpenScreenContinuation(this@HomeViewModel).invoke() }
        viewModelScope.launch { SubmitAutoApplyNewUserJob(this@HomeViewModel)(this) }
        viewModelScope.launch { UnreadChatCountJob(this@HomeViewModel)(this) }
        viewModelScope.launch { FetchCustomerCoinContinuation(this@HomeViewModel)() }
    }

    // homecont: the home container's calls.

    /** Whether the app should ask for an in-app review now. */
    internal val homeSectionState = MutableStateFlow<PromptState>(PromptState.Empty)
    val promptState: StateFlow<PromptState> = homeSectionState

    /** The result of the last favourite change, shown for a while and then dismissed. */
    internal val favoriteResultState = MutableStateFlow<UiEvent>(UiEvent.Dismiss)
    val putFavoriteState: StateFlow<UiEvent> = favoriteResultState

    /** Whether the home has asked for its permissions, and whether location was last granted. */
    val permissionRequested = MutableStateFlow(false)
    val locationPermissionGranted = MutableStateFlow(false)

    fun onPermissionRequested() {
        permissionRequested.value = true
    }

    fun updateLocationPermission(isGranted: Boolean) {
        locationPermissionGranted.value = isGranted
    }

    /** On resume: a location permission granted since the last check reloads the location. */
    fun refreshPermission(isGranted: Boolean) {
        if (isGranted && !locationPermissionGranted.value) refreshLocation(true)
        locationPermissionGranted.value = isGranted
    }

    /**
     * Runs [onAllowed] at once for a product or category that is not for adults, or for a customer
     * known to be over 21; otherwise asks for the age first and keeps [action] to replay.
     */
    fun checkAgeRestriction(isAdult: Boolean, action: CartAction, onAllowed: () -> Unit) {
        if (!isAdult || userSession.getCustomerInfo()?.isTwentyOne == true) {
            onAllowed()
        } else {
            mutableAgeConfirmationState.value = DialogState.ShowDialog(action)
        }
    }

    /** Saves or removes a favourite; the message shows for three seconds. */
    fun submitFavorite(favoriteModel: FavoriteRequest) {
        viewModelScope.launch {
            favoriteRepository.submitFavorite(favoriteModel)
                .onSuccess {
                    val message = if (favoriteModel.isFavorite == true) "Berhasil disimpan" else "Berhasil dihapus"
                    favoriteResultState.value = UiEvent.ShowMessage(message)
                    delay(3000L)
                    HomeResetFavoriteStateCoroutine(this@HomeViewModel)()
                }
                .onFailure { favoriteResultState.value = UiEvent.ShowError(it.message.orEmpty()) }
        }
    }

    /**
     * Sends [handle]'s change of [productData] to the instant cart: Loading, then Result2 and a
     * cart reload, or Fail. The sheet the answer asks for is kept in searchKeyword while none is
     * open. An update to quantity 0 removes the item.
     */
    fun addToCart(handle: HandleCart, productData: ProductDataUiModel = ProductDataUiModel()) {
        viewModelScope.launch {
            _chatUnreadState.value = AtcState.Loading
            val params = handle.changeCartParams
            val result = when (handle) {
                is HandleCart.AddCart -> cartRepository.addToCart(params, "home")
                is HandleCart.UpdateCart, is HandleCart.DeleteCart -> cartRepository.updateCart(params, "home")
            }
            result.onSuccess {
                _chatUnreadState.value = AtcState.Result2(it, handle is HandleCart.AddCart)
                if (searchKeyword.value.isNullOrBlank()) searchKeyword.value = it.bottomSheetNextPage
                refreshCart()
            }.onFailure { _chatUnreadState.value = AtcState.Fail(it.message.orEmpty()) }
        }
    }

    // instant: the instant home screen's slotting, channels, cart changes and age check.

    /** The home slotting of the instant home, as HomePageSlottingHomeContinuation loads it. */
    val cartTypeState = MutableStateFlow<HomeState>(HomeState.Idle)

    /** Shows the age dialog while it holds ShowDialogAction; the action runs once the age is confirmed. */
    internal val mutableAgeConfirmationState = MutableLiveData<DialogState>(DialogState.Initial)
    val ageConfirmationState: LiveData<DialogState> = mutableAgeConfirmationState

    fun loadProducts(locationId: Int) {
        viewModelScope.launch { HomePageSlottingHomeContinuation(this@HomeViewModel, locationId).invoke() }
    }

    fun loadDynamicChannels(locationId: Int) {
        viewModelScope.launch { GetDynamicChannelDataContinuation(this@HomeViewModel, locationId).invoke() }
    }

    /** Loads the location's popular catalogue into catalogueState. */
    fun loadPopularProducts(locationId: Int) {
        viewModelScope.launch {
            categoryRepository.getCatalogueProducts(locationId, 0, popular = true).fold(
                onSuccess = { productDetailState.value = CatalogueState.Success(it) },
                onFailure = { productDetailState.value = CatalogueState.Fail(it.message.orEmpty()) },
            )
        }
    }

    /**
     * Runs [action] at once unless the item is for adults only and the customer has not confirmed
     * being 21 or older; then the age dialog is shown with the action.
     */
    fun checkAgeRestriction(isAdult: Boolean, action: () -> Unit) {
        if (!isAdult || userSession.getCustomerInfo()?.isTwentyOne == true) {
            action()
        } else {
            mutableAgeConfirmationState.value = DialogState.ShowDialogAction(action)
        }
    }

    /** Reloads the customer info after the age confirmation; the dialog closes either way. */
    fun confirmAge(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        viewModelScope.launch { RequestUpdateAgeHomeContinuation(this@HomeViewModel, onSuccess, onFailure).invoke() }
    }

    private val channelStores = mutableMapOf<String, ViewModelStore>()

    /** One view model store per dynamic channel slot, so each slot keeps its own channel view model. */
    fun getChannelStoreOwner(key: String): ViewModelStoreOwner {
        val store = channelStores.getOrPut(key) { ViewModelStore() }
        return object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = store
        }
    }

    override fun onCleared() {
        channelStores.values.forEach { it.clear() }
        channelStores.clear()
    }
}

/** The job that fetches the banners of [bannerGroupId] into paymentState. */
fun getBannerData(viewModel: GlobalHomeViewModel, bannerGroupId: Int): suspend CoroutineScope.() -> Unit =
    { viewModel.fetchBannerData(bannerGroupId) }

fun getTickerOrderWidget(viewModel: GlobalHomeViewModel, id: Int): suspend CoroutineScope.() -> Unit =
    viewModel.getTickersOrderWidget(id)

fun getBrowseDeliveryType(viewModel: GlobalHomeViewModel): suspend CoroutineScope.() -> Unit =
    { browseDeliveryTypeContinuation(viewModel) }
