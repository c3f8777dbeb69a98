/*
 * Holds the super home tab's state: catalogue, banners, channels, promo, cart, the variant,
 * cart-selection and modifier sheets, favorites, the login dialog and widget tracking. Each load
 * method launches a job in viewModelScope that calls a repository or a package-level helper taking
 * this view model. The result lands in a StateFlow or LiveData the screen observes. The super cart
 * is fetched on creation and again after each successful change in handleAddToCart, and that
 * refresh also updates an open modifier sheet. Address ids are read from the session on each call,
 * so the next load picks up a changed address.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.CommonPropertyModel
import app.analytics.events.CollectiveAnalyticsHolder3
import app.campaign.api.BannerRepository
import app.campaign.api.CampaignApi
import app.customer.address.ProductDataUiModel
import app.mapping.toSummary
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.state.AtcState
import app.state.BannerState
import app.state.CartState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DialogState
import app.state.DynamicChannelState
import app.state.HomeState
import app.state.PromoWidgetState
import app.state.UiEvent
import alerts.ProductsState
import app.cart.domain.CartRepository
import com.fendavel.shop.data.cart.model.CartType
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import customer.api.CustomerAddressApi
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.UserSession
import util.orZero
import app.errors.extractErrorMessage
import app.state.HomePwpState
import com.fendavel.shop.data.campaign.network.model.request.PwpRequestParamV1
import mapper.mapToPwpModel
import app.search.VariantFlow

/**
 * Repositories marked internal are used by the package-level helpers, for example
 * categoryRepository in fetchSuperCatalogue and cartRepository in handleAddToCart.
 */
class SuperHomeViewModel(
    internal val userSession: UserSession,
    val categoryRepository: CatalogueService,
    internal val bannerRepository: BannerRepository,
    internal val productRepository: ProductService2,
    internal val cartRepository: CartRepository,
    internal val promoRepository: CampaignApi,
    private val favoriteRepository: FavoriteService2,
    internal val customerRepository: CustomerAddressApi,
    internal val homeAnalytics: CollectiveAnalyticsHolder3
) : ViewModel() {

    /**
     * Within this class it is only written by onCleared, which sets it to false.
     */
    var isActive: Boolean = false

    /**
     * Starts Idle; fetchSuperCatalogue replaces its value with Success or Fail.
     */
    var catalogueState = MutableStateFlow<CatalogueState>(CatalogueState.Idle)

    /**
     * Exposed read-only through getCategoryFlow and starts Empty.
     */
    internal val categoryState = MutableStateFlow<BannerState>(BannerState.Empty)

    val brandState = MutableStateFlow<CategoryState>(CategoryState.Loading)

    val bannerState = MutableStateFlow<HomeState>(HomeState.Idle)

    var promoState = MutableStateFlow<DynamicChannelState>(DynamicChannelState.Idle)

    /**
     * Progress of a cart change: handleAddToCart sets Loading, then Result2 or Fail.
     */
    internal var _homeState = MutableLiveData<AtcState>(AtcState.Idle)
    val homeState: LiveData<AtcState> = _homeState

    private var _cartState = MutableStateFlow<CartState>(CartState.Idle)
    /**
     * The same MutableStateFlow as _cartState, not a read-only view; getCartFlow narrows the type.
     */
    val cartState = _cartState

    private val _bottomSheetVisible = MutableLiveData(false)
    /**
     * Exposed as MutableLiveData, so observers can also write it; hideBottomSheetVariant sets it
     * to false.
     */
    val bottomSheetVisible: MutableLiveData<Boolean> = _bottomSheetVisible

    /**
     * The name of the open sheet, with "" meaning none; "modifierItem" is checked by
     * fetchSuperCartUtils and clearModifierItem.
     */
    internal val _bottomSheetVariant = MutableLiveData("")
    val bottomSheetVariant: MutableLiveData<String> = _bottomSheetVariant

    private val _bottomSheetError = MutableLiveData<String?>(null)

    /**
     * Starts at Failure until loadAvailableVariants publishes variants.
     */
    private val _locationState = MutableStateFlow<ProductsState>(ProductsState.Failure)
    val locationState = _locationState

    /**
     * Cycles through ShowError, or ShowMessage followed by Dismiss, in submitFavorite.
     */
    internal var _favoriteResult = MutableLiveData<UiEvent>(UiEvent.Dismiss)
    val favoriteResult: LiveData<UiEvent> = _favoriteResult

    /**
     * ShowDialogAction carries the deferred action from runIfLoggedIn so the screen can run it
     * after login.
     */
    internal val _loginState = MutableLiveData<DialogState>(DialogState.Initial)
    val loginState: LiveData<DialogState> = _loginState

    private val _superCartState = MutableStateFlow<PromoWidgetState>(PromoWidgetState.Loading)
    val superCartState = _superCartState

    /**
     * setCartSelection shows it with a cart id; resetSuperCart hides it and keeps the id.
     */
    private val _cartSelection =
        MutableStateFlow(VelviVelBottomSheetState())
    val cartSelection = _cartSelection

    val modifierState = MutableStateFlow(ModifierItemBottomSheetState())

    /**
     * getQuantityFlow hands out this flow itself, so callers can write it.
     */
    internal val _quantity = MutableStateFlow(0)
    val quantity = _quantity

    /** The delivery address of the super mode, as the session holds it. */
    val addressState = MutableStateFlow(userSession.getCustomerAddress())

    /**
     * The cart request is launched, so cartState stays Idle until it returns.
     */
    init {
        fetchSuperCartUtils()
        quantity.value = 0
    }

    companion object {
        /**
         * Uses the address's locationId, while getCurrentAddressId uses locationMegahubId; orZero
         * covers a missing address. The catalogue request sends both ids.
         */
        fun getSavedAddressId(viewModel: SuperHomeViewModel): Int {
            return viewModel.userSession.getCustomerAddress()?.locationId.orZero()
        }
    }

    fun getCurrentAddressId(): Int {
        return userSession.getCustomerAddress()?.locationMegahubId.orZero()
    }

    /**
     * A null customer info counts as not logged in. For example, loginRequired true with
     * isTwentyOne false does not run action; it stores the action in the dialog state instead.
     */
    fun runIfLoggedIn(loginRequired: Boolean, action: () -> Unit) {
        val isLogin = userSession.getCustomerInfo()?.isTwentyOne ?: false
        when {
            !loginRequired -> action()
            isLogin -> {
                action()
            }

            else -> {
                _loginState.value = DialogState.ShowDialogAction(action)
            }
        }
    }

    /**
     * Requests carts of type SUPER and takes the first whose cartType matches. An empty cart sets
     * Idle and a non-empty one sets ItemAdded. If no super cart comes back, cartState is left as
     * it was; a failed request sets Cleared.
     */
    fun fetchSuperCartUtils() {
        viewModelScope.launch {
            cartRepository.getCartV1(listOf(CartType.SUPER.name), null, null, null, null)
                .onSuccess { carts ->
                    val superCart = carts.firstOrNull { it.cartType == CartType.SUPER.name }
                    if (superCart != null) {
                        _cartState.value =
                            if (superCart.cartItems.isEmpty()) CartState.Idle else CartState.ItemAdded(superCart)
                    }
                    // Keep an open modifier sheet in sync with the latest cart items
                    if (_bottomSheetVariant.value == "modifierItem") {
                        // With no super cart the modifier list becomes empty rather than keeping
                        // old items.
                        modifierState.update { state ->
                            state.copy(
                                modifierVariantList = superCart?.cartItems?.map { it.toSummary() }
                                    ?: emptyList()
                            )
                        }
                    }
                }
                .onFailure {
                    _cartState.value = CartState.Cleared
                }
        }
    }

    /**
     * Returns the mutable flow, not a read-only StateFlow.
     */
    fun getQuantityFlow(): MutableStateFlow<Int> = quantity

    fun getCategoryFlow(): StateFlow<BannerState> = categoryState

    fun getCartFlow(): StateFlow<CartState> = cartState

    fun getHomeFlow(): LiveData<AtcState> = homeState

    /**
     * MutableLiveData.value must be set on the main thread, which viewModelScope's dispatcher
     * uses.
     */
    fun hideBottomSheetVariant() {
        viewModelScope.launch {
            _bottomSheetVariant.value = ""
            _bottomSheetVisible.value = false
        }
    }

    /**
     * Hides the selection sheet but leaves its cartId in place.
     */
    fun resetSuperCart() {
        _bottomSheetVariant.value = ""
        _cartSelection.update { it.copy(visible = false) }
    }

    fun clearModifierItem() {
        // Only clears the sheet name when the modifier sheet is the one open, so another open
        // sheet is not closed.
        if (_bottomSheetVariant.value == "modifierItem") _bottomSheetVariant.value = ""
        // Hides the sheet but keeps its variant list.
        modifierState.update { it.copy(visible = false) }
    }

    fun setCartSelection(cartId: Int) {
        cartSelection.update { it.copy(visible = true, cartId = cartId) }
    }

    fun submitFavorite(favoriteModel: FavoriteRequest) {
        viewModelScope.launch {
            val result = favoriteRepository.submitFavorite(favoriteModel)
            val error = result.exceptionOrNull()
            // A failure shows the error's message, or an empty one, and skips the timed dismiss.
            if (error != null) {
                _favoriteResult.value = UiEvent.ShowError(error.message.orEmpty())
                return@launch
            }
            // Only isFavorite == true picks the first message; false and null both pick the
            // second.
            val message = if (favoriteModel.isFavorite == true) "Berhasil disimpan" else "Berhasil dihapus"
            _favoriteResult.value = UiEvent.ShowMessage(message)
            // Show the message for a while before dismissing it
            delay(3000L)
            viewModelScope.launch {
                _favoriteResult.value = UiEvent.Dismiss
            }
        }
    }

    /**
     * The cart and product defaults let callers pass only handleCart.
     */
    fun addToCart(
        handleCart: HandleCart,
        cart: List<ProductDataUiModel> = emptyList(),
        product: ProductDataUiModel = ProductDataUiModel()
    ) {
        viewModelScope.launch {
            handleAddToCart(handleCart, this@SuperHomeViewModel, cart, product)
        }
    }

    // homecont: the home container's reloads of the super home; each runs one of its fetch jobs.

    /** The super mode's purchase-with-purchase campaign. */
    val pwpState = MutableStateFlow<HomePwpState>(HomePwpState.Loading)

    /**
     * Without the renamed getter, the property's JVM getter would have the same signature as
     * getCurrentAddressId().
     */
    @get:JvmName("currentAddressIdValue")
    val currentAddressId: Int get() = getCurrentAddressId()

    /**
     * Delegates to the companion so both ways of reading the saved id stay the same.
     */
    fun getSavedAddressId(): Int = getSavedAddressId(this)

    fun loadCart() = fetchSuperCartUtils()

    fun loadCategories() {
        viewModelScope.launch { fetchCategoryList() }
    }

    /** Reloads the home slotting's product channels; [clearFirst] drops the shown ones first. */
    fun loadProducts(clearFirst: Boolean) {
        // Setting Idle first empties the shown channels before the reload starts; with false they
        // stay until new data arrives.
        if (clearFirst) bannerState.value = HomeState.Idle
        viewModelScope.launch { HomePageSlottingSuperContinuation(this@SuperHomeViewModel).invoke() }
    }

    fun loadBanners() {
        viewModelScope.launch { FetchSuperBannerContinuation(this@SuperHomeViewModel).invoke() }
    }

    fun loadPwp() {
        viewModelScope.launch {
            // Requests the list view of homepage campaigns for the current address with the super
            // flag set.
            val param = PwpRequestParamV1(source = "HOMEPAGE", validateType = "list", locationId = getCurrentAddressId(), isSuper = true)
            promoRepository.getPwpCampaign(param)
                .onSuccess { pwpState.value = HomePwpState.Success(mapToPwpModel(it)) }
                .onFailure { pwpState.value = HomePwpState.Fail(extractErrorMessage(it)) }
        }
    }

    /** Opens the variant sheet; its variants come through loadAvailableVariants. */
    fun loadMasterVariants() = ShowBottomSheetVariantCoroutine2(this)()

    /**
     * Loads the variants of [productId] at [addressId] into the variant sheet (locationState);
     * [variantCodes] narrows them when [filtered]. A failure sets Failure.
     */
    suspend fun loadAvailableVariants(addressId: Int, filtered: Boolean, variantCodes: String, productId: Int) {
        // Variant codes are sent only when filtered; otherwise null goes in their place, so
        // filtered false with codes "A,B" still sends null.
        productRepository.getProductBySku(addressId, if (filtered) variantCodes else null, productId)
            .onSuccess { locationState.value = ProductsState.Success(VariantFlow(it)) }
            .onFailure { locationState.value = ProductsState.Failure }
    }

    fun loadCatalogues() {
        // forceRefresh is false here, so the repository may serve its cached catalogue.
        viewModelScope.launch { fetchSuperCatalogue(this@SuperHomeViewModel, false) }
    }

    override fun onCleared() {
        super.onCleared()
        isActive = false
    }

    // superscreen: the super home tab's promo widget and channel loads, its age confirmation and
    // widget tracking.
    fun getPromoWidget() {
        // Runs the promo widget fetch as a job in viewModelScope.
        viewModelScope.launch { PromoWidgetFetch(this@SuperHomeViewModel).execute() }
    }

    fun loadDynamicChannel() {
        // Runs the dynamic channel fetch as a job in viewModelScope.
        viewModelScope.launch { DynamicChannelDataFetch(this@SuperHomeViewModel).execute() }
    }

    /** The customer confirmed the age: the customer is read again, then [onSuccess] or [onFailure]. */
    fun confirmAge(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        viewModelScope.launch { RequestUpdateAgeSuperContinuation(this@SuperHomeViewModel, onSuccess, onFailure).invoke() }
    }

    /** A tapped widget at [position]: tracked as a component click under its title, then opened by [open]. */
    fun openWidgetLink(link: String, position: Int, widgetTitle: String, open: () -> Unit) {
        trackWidget("click_component", "click widget", position, widgetTitle)
        open()
    }

    /** A widget at [position] came into view on the super home. */
    fun trackViewWidget(position: Int, widgetTitle: String) = trackWidget("view_widget", "view widget", position, widgetTitle)

    /**
     * Both event kinds share the homepage category and screen name and use the widget title as the
     * label. The location is the current address id, read when the event is sent.
     */
    private fun trackWidget(event: String, action: String, position: Int, widgetTitle: String) =
        homeAnalytics.collectiveAnalytics.trackEvent(event) {
            putAnalyticsData(
                CommonPropertyModel(
                    eventCategory = "homepage",
                    eventAction = action,
                    eventLabel = widgetTitle,
                    locationId = getCurrentAddressId(),
                    screenName = "homepage",
                    position = position
                )
            )
        }
}

/**
 * Sends [handleCart]'s change to the super cart from the home: Loading first, then Result2 (added
 * for an add) and a reload of the super cart, or Fail with the error's message. An update and a
 * delete both go through the update call, which removes the item at quantity 0.
 */
internal suspend fun handleAddToCart(
    handleCart: HandleCart,
    viewModel: SuperHomeViewModel,
    cart: List<ProductDataUiModel>,
    product: ProductDataUiModel
) {
    // Loading is set before the request, so the screen shows progress for the whole call.
    viewModel._homeState.value = AtcState.Loading
    // The params come from handleCart whatever its kind; only the repository call differs.
    val params = handleCart.changeCartParams
    val result = when (handleCart) {
        is HandleCart.AddCart -> viewModel.cartRepository.addToSuperCart(params, "home")
        is HandleCart.UpdateCart, is HandleCart.DeleteCart -> viewModel.cartRepository.updateSuperCart(params, "home")
    }
    result.onSuccess {
        // The flag is true only for an add, so the screen can tell an add from an update or
        // delete.
        viewModel._homeState.value = AtcState.Result2(it, handleCart is HandleCart.AddCart)
        // Reloads the super cart so cartState and any open modifier sheet reflect the change.
        viewModel.fetchSuperCartUtils()
    }.onFailure { viewModel._homeState.value = AtcState.Fail(it.message.orEmpty()) }
}
