/*
 * Backs the product detail page. It loads the product and its variant siblings, builds the cart
 * bottom bar from a quick invoice, and adds, updates or deletes cart lines in either the instant
 * or the super cart. Each cart action follows the same order: a weight and volume limit check, a
 * repository call tagged with the name of the current bottom sheet, a bottom bar refresh, and then
 * the bottom sheet that the response names. The views read the state through read-only LiveData
 * and StateFlow properties, and each one has a mutable backing field. _bottomSheetState is shared
 * by the class methods and the companion helpers, and they change it only through compareAndSet
 * loops. The companion's variant helpers read variantSiblingsFlow, so they return an empty result
 * until getProductDetail has loaded the siblings.
 */
package app.pdp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import app.routing.ScreenUtils
import app.cart.domain.CartRepository
import cart.CartMode
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.loyalty.network.model.response.CustomerCoinResponse
import com.fendavel.shop.data.product.model.DiscountInfoModel
import app.modifier.ModifierOption
import app.product.category.DiscountInfoBuilder
import app.errors.extractErrorMessage
import app.errors.wrapHttpError
import util.orZero
import util.formatPrice
import invoice.QuickInvoiceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.loyalty3.LoyaltyRepository
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import app.mapping.toModifierProduct
import app.mapping.toSummary
import order.datasource.OrderSettingRepository
import app.prefs.AppPreferences
import app.customer.address.VoucherGimmickUiModel
import app.product.ui.ProductUiModel
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.routing.launchFlowCollection
import session.UserSession
import app.state4.TitleState
import app.state4.CartState
import app.state4.ObjectState
import app.state4.PdpState
import app.state4.ProductListState
import app.state4.ProductsResult
import app.state4.TextState
import app.state4.VoucherTermConditionBottomSheetState
import alerts.ProductsState
import product.pdp.VariantItem2
import product.pdp.VariantUiModel
import app.search.VariantFlow
import app.product.usecase.GetVoucherTermsConditionUseCase

class ProductDetailPageViewModel(
    private val userSession: UserSession,
    private val appPreference: AppPreferences,
    internal val cartRepository: CartRepository,
    internal val favoriteRepository: FavoriteService2,
    private val productRepository: ProductService2,
    private val orderSettingRepository: OrderSettingRepository,
    internal val loyaltyRepository: LoyaltyRepository,
    private val quickInvoiceUseCase: QuickInvoiceUseCase,
    private val discountThresholdUseCase: DiscountInfoBuilder,
    internal val getVoucherTermsConditionUseCase: GetVoucherTermsConditionUseCase
) : ViewModel() {

    /**
     * Starts false. getUserAddressId and getAddressIdOrNull read it at request time to pick which
     * address id goes to the product endpoints.
     */
    val isLoggedIn = MutableLiveData(false)
    var content = MutableLiveData<Content?>(null)
    /**
     * Holds a zero coin value until the first successful fetchCustomerCoins response replaces it.
     */
    internal val _coinData = MutableLiveData(CustomerCoinResponse.CoinData(0))
    val coinData: LiveData<CustomerCoinResponse.CoinData> = _coinData
    private var _cartState = MutableLiveData<CartState>(CartState.Loading)
    val cartState: LiveData<CartState> = _cartState
    private var _pdpState = MutableStateFlow<PdpState>(PdpState.Idle)
    val pdpState: StateFlow<PdpState> = _pdpState
    private var _variantSiblingsFlow = MutableStateFlow<ProductListState>(ProductListState.Loading)
    val variantSiblingsFlow: StateFlow<ProductListState> = _variantSiblingsFlow
    private var _scrollState = MutableLiveData<ObjectState>(ObjectState.Idle)
    val scrollState: LiveData<ObjectState> = _scrollState
    private var _cartUpdateState = MutableStateFlow<ProductsResult>(ProductsResult.Loading)
    val cartUpdateState: StateFlow<ProductsResult> = _cartUpdateState
    private val _bottomSheetVariantFlow = MutableStateFlow<ProductsState>(ProductsState.Loading)
    val bottomSheetVariantFlow: StateFlow<ProductsState> = _bottomSheetVariantFlow
    /**
     * The first value is the maximum weight and the second is the maximum volume, both taken from
     * the order settings in init.
     */
    private val _discountThresholdsView = MutableLiveData<Pair<Double, Long>>()
    val discountThresholdsView: LiveData<Pair<Double, Long>> = _discountThresholdsView
    /**
     * Set on every limit check. It is true when the check rejects the change and false when it
     * passes, so a passing attempt clears an earlier failure.
     */
    private val _cartUpdateFailed = MutableLiveData<Boolean>()
    val cartUpdateFailed: LiveData<Boolean> = _cartUpdateFailed
    /**
     * While this holds an id, getProductDetail asks for the page of that variant instead of the
     * generic product detail.
     */
    private val _selectedVariantIdView = MutableLiveData<Int?>(null)
    val selectedVariantIdView: LiveData<Int?> = _selectedVariantIdView
    /**
     * Used only as the fallback value for the "modifier" next page, when shouldSetProductId is
     * false.
     */
    private var _quantity = MutableLiveData<Int>(0)
    private val _variantIds = MutableLiveData<String?>(null)
    val variantIds: LiveData<String?> = _variantIds
    private val _bottomBarInfo = MutableLiveData<VoucherGimmickUiModel>()
    val bottomBarInfo: LiveData<VoucherGimmickUiModel> = _bottomBarInfo
    private val isSuperCustomer = MutableLiveData(false)
    private val _isBottomSheetVisible = MutableLiveData(false)
    val isBottomSheetVisible: LiveData<Boolean> = _isBottomSheetVisible
    /**
     * The bottom sheet currently in use. Every cart request sends its name as
     * bottomSheetCurrentPage. Each write goes through a compareAndSet loop, so a concurrent change
     * causes a retry and is not silently lost.
     */
    internal val _bottomSheetState = MutableStateFlow<ModifierOption>(ModifierOption.NoneOption)
    val bottomSheetState: StateFlow<ModifierOption> = _bottomSheetState
    internal var _cartErrorState = MutableLiveData<TitleState>(TitleState.Idle)
    val cartErrorState: LiveData<TitleState> = _cartErrorState

    /**
     * Only this class and its voucher terms coroutine replace the state. Readers get the instance current at read time.
     */
    var voucherTermsConditionState = VoucherTermConditionBottomSheetState()
        internal set

    internal val navigationEvent = MutableLiveData<VoucherTermConditionBottomSheetState>()
    private val bottomSheetUiState = MutableStateFlow<TextState>(TextState.Idle)
    /**
     * Set by getBottomBarInfo. It is true only when the instant cart is empty and the super cart
     * holds at least one item.
     */
    var isCartEnabled = MutableStateFlow(false)
    var isFavorite = MutableStateFlow(false)


    init {
        viewModelScope.launchFlowCollection {
            orderSettingRepository.getOrderSettings().onSuccess {
                // Fall back to default thresholds when the order settings are missing
                _discountThresholdsView.value =
                    (it?.maxWeight ?: 10000.0) to (it?.maxVolume ?: 10000000000L)
            }
        }

        viewModelScope.launchFlowCollection {
            _variantSiblingsFlow.value = ProductListState.Loading
        }

        isSuperCustomer.value = userSession.getCustomerInfo()?.isNewBuyer ?: false
    }

    //cart
    fun getBottomBarInfo(isSuper: Boolean) {
        // The quick invoice carries both carts. isSuper picks which cart fills the subtotal, the
        // badge and the cart state, but shouldShow looks at both carts.
        viewModelScope.launchFlowCollection {
            val result = quickInvoiceUseCase.buildQuickInvoice("pdp", if (isSuper) CartMode.SUPER else CartMode.INSTANT)
            result.onSuccess {
                val instantCart = it.instantCart
                val superCart = it.superCart
                val voucher = it.voucherGimmick
                val totalQty = if (isSuper) it.superTotalItem else it.instantTotalItem

                fun checkCondition(): Boolean {
                    // Example: an instant total of 0 and a super total of 12000 give 12000, which
                    // is greater than 0, so the bar shows even in instant mode.
                    return (instantCart.totalPriceQuickmart + superCart.totalPriceQuickmart) > 0
                }

                _bottomBarInfo.value = ScreenUtils.toVoucherUiModel(voucher).copy(
                    shouldShow = checkCondition(),
                    subtotal = (if (isSuper) superCart.totalPriceQuickmart else instantCart.totalPriceQuickmart).formatPrice(),
                    iconURL = voucher.iconUrl.orEmpty(),
                    badge = totalQty
                )

                // Example: 0 instant items and 3 super items give true, while 1 instant item and 3
                // super items give false.
                isCartEnabled.value = it.instantTotalItem == 0 && it.superTotalItem > 0

                // The check uses only the selected mode's item count. An empty instant cart shows
                // Empty even when the super cart has items.
                _cartState.value =
                    if (totalQty == 0) CartState.Empty()
                    else CartState.Loaded(if (isSuper) superCart else instantCart)

                // Refresh the cart items of an open modifier item bottom sheet
                if (_bottomSheetState.value is ModifierOption.ModifierItem) {
                    // The list of an open modifier item sheet is rebuilt from the selected cart,
                    // and its other fields are kept. If another writer replaced the state between
                    // the read and compareAndSet, the loop rereads and tries again. The is-check
                    // is made only once, before the loop, so the cast inside assumes the sheet is
                    // still a modifier item.
                    with(_bottomSheetState) {
                        do {
                            val value = value
                            val currentState = (value as ModifierOption.ModifierItem).state
                            val modifierItems = (if (isSuper) superCart else instantCart).cartItems.map { item ->
                                item.toSummary()
                            }
                            val newState = currentState.copy(modifierVariantList = modifierItems)
                        } while (
                            !compareAndSet(
                                value,
                                ModifierOption.ModifierItem(newState)
                            )
                        )
                    }
                }
            }
        }
    }

    fun getCustomerCoin(amount: Int) {
        viewModelScope.launch {
            // Only a successful fetch replaces _coinData, so a failure leaves the last value in
            // place.
            loyaltyRepository.fetchCustomerCoins().onSuccess {
                _coinData.value = it.data
            }
        }
    }

    fun getProductDetail(productId: Int, shouldLoading: Boolean) {
        // The sibling request runs in its own coroutine, independent of the page request below,
        // and fills variantSiblingsFlow for the companion helpers.
        getVariantSiblings(productId)
        // When shouldLoading is false, the current page state stays on screen until the new result
        // replaces it.
        if (shouldLoading) _pdpState.value = PdpState.Loading

        viewModelScope.launchFlowCollection {
            // setSelectedVariantId uses postValue, which applies on the main thread later. A call
            // made right after it can still read the previous id here.
            val response = if (selectedVariantIdView.value != null)
                productRepository.getPdpDataByVariant(
                    productId,
                    selectedVariantIdView.value.orZero()
                )
            else productRepository.getProductDetail(
                productId,
                getUserAddressId(),
                getAddressIdOrNull()
            )

            // Success and failure both replace the whole page state. A failure keeps only the
            // message (the backend's, for an HTTP error).
            response.fold(
                onSuccess = { _pdpState.value = PdpState.Loaded(it) },
                onFailure = { _pdpState.value = PdpState.Error(it.wrapHttpError().message.orEmpty()) }
            )
        }
    }

    /**
     * The megahub id is sent only for a logged-in user, as 0 when no address is stored. Any other
     * user sends null.
     */
    private fun getAddressIdOrNull(): Int? {
        return if (isLoggedIn.value == true) userSession.getAddress()?.locationMegahubId.orZero() else null
    }

    /**
     * Loads the variant list for the variant bottom sheet. The result lands in
     * bottomSheetVariantFlow as Success or Failure.
     */
    fun getVariantBottomSheetData(
        fVariantIds: String,
        productId: Int,
        isLoadMore: Boolean
    ) {
        viewModelScope.launchFlowCollection {
            // The joined variant ids are sent only when isLoadMore is true. Otherwise the request
            // carries null and relies on the product id alone.
            val response = productRepository.getProductBySku(
                getUserAddressId(),
                if (isLoadMore) fVariantIds else null,
                productId
            )
            if (response.isSuccess) {
                // The whole response list goes into one VariantFlow. A failure carries no detail,
                // only the Failure state.
                val data = VariantFlow(response.getOrThrow())
                _bottomSheetVariantFlow.value = ProductsState.Success(data)
            } else
                _bottomSheetVariantFlow.value = ProductsState.Failure
        }
    }

    /**
     * Fetches the variant siblings of the product and maps each one to a VariantUiModel, copying
     * its variant items field by field.
     */
    private fun getVariantSiblings(productId: Int) {
        viewModelScope.launchFlowCollection {
            val response = productRepository.getVariants(
                getUserAddressId(),
                productId
            )
            if (response.isSuccess) {
                val result = response.getOrThrow().map { productData ->
                    VariantUiModel(
                        id = productData.id,
                        productId = productData.productId,
                        productName = productData.productName,
                        variantItems = productData.variants.map { variant ->
                            VariantItem2(
                                masterVariantId = variant.masterVariantId,
                                variantLevel = variant.variantLevel,
                                variantId = variant.variantId,
                                masterVariantName = variant.masterVariantName,
                                variantName = variant.variantName
                            )
                        },
                        isDefault = productData.isDefault
                    )
                }
                _variantSiblingsFlow.value = ProductListState.Loaded(result)
            } else {
                response.exceptionOrNull()?.wrapHttpError()
                // A failed request leaves the siblings Empty. joinVariantIds then returns an empty
                // string and hasMultipleVariants returns false.
                _variantSiblingsFlow.value = ProductListState.Empty()
            }
        }
    }


    /**
     * A logged-in user sends the locationId and any other user sends the locationMegahubId. Either
     * one becomes 0 when no address is stored.
     */
    private fun getUserAddressId(): Int {
        val userAddress = userSession.getAddress()
        return if (isLoggedIn.value == true)
            userAddress?.locationId.orZero()
        else userAddress?.locationMegahubId.orZero()
    }

    /**
     * The discount quota is the smaller of the daily quota and the discount stock. Example: a
     * daily quota of 5 and a discount stock of 3 give 3.
     */
    fun getDiscountInfo(
        quantity: Int,
        productUiModel: ProductUiModel,
        normalPrice: String
    ): DiscountInfoModel = discountThresholdUseCase.buildDiscountInfo(
        productUiModel.productStock,
        productUiModel.productDiscountTier,
        quantity,
        normalPrice,
        minOf(productUiModel.productDiscountDailyQuota, productUiModel.productDiscountStock),
    )


    fun setQuantity(quantity: Int) {
        _quantity.value = quantity
    }

    fun setSelectedVariantId(id: Int) {
        // postValue makes this safe to call off the main thread, but the new id shows up only
        // after the main thread applies it.
        _selectedVariantIdView.postValue(id)
    }

    fun showBottomSheet() {
        _isBottomSheetVisible.value = true

    }

    fun setVariantIds(variantIds: String?) {
        _variantIds.value = variantIds
    }

    /**
     * The loop installs ProductVariantOption whatever the current state is, and retries only if
     * another writer changes the state between the read and compareAndSet.
     */
    fun showBottomSheetVariant() {
        viewModelScope.launchFlowCollection {
            with(_bottomSheetState) {
                do {
                    val value = value
                } while (
                    !compareAndSet(
                        value,
                        ModifierOption.ProductVariantOption
                    )
                )
            }
        }
    }

    /**
     * Replaces any current sheet with a visible VelviVel sheet that carries the given quantity.
     */
    fun updateBottomSheetQuantity(quantity: Int) {

        val newState = VelviVelBottomSheetState(
            visible = true,
            quantity = quantity,
        )
        with(_bottomSheetState) {
            do {
                val value = value
            } while (
                !compareAndSet(
                    value,
                    ModifierOption.VelviVel(newState)
                )
            )
        }
    }

    /**
     * Handles an instant cart action described by handleCart. A null handleCart, or any other
     * subtype, does nothing.
     */
    fun updateCart(
        handleCart: HandleCart?,
        cart: List<CartDataModel>,
        productUiModel: ProductUiModel,
        quantity: Int?,
        shouldSetProductId: Boolean
    ) {
        viewModelScope.launchFlowCollection {
            when (handleCart) {
                is HandleCart.AddCart -> {
                    // The limit check runs against the cart passed in, not the cart held in
                    // _cartState.
                    val validate = cartRepository.isWithinLimits(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cart
                    )
                    _cartUpdateFailed.value = !validate
                    // Returning here sends no request, and no cart error or bottom bar refresh
                    // follows.
                    if (!validate) return@launchFlowCollection

                    // Tagging the request with the current sheet name lets the response's
                    // bottomSheetNextPage name the next sheet.
                    val result = cartRepository.addToCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            // The refresh runs in its own coroutine, so the cart state can still
                            // hold the old cart while the code below runs.
                            getBottomBarInfo(isSuper = false)
                            // A blank next page opens no sheet. Any value other than the two below
                            // is also ignored.
                            if (currentAtcModel.bottomSheetNextPage.isNotBlank()) when (currentAtcModel.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    // Arguments bind by position. The joined sibling ids go in as
                                    // fVariantIds, the product's id goes in as productId,
                                    // and the multi-variant flag goes in as isLoadMore.
                                    getVariantBottomSheetData(
                                        joinVariantIds(this@ProductDetailPageViewModel),
                                        productUiModel.productId.orZero(),
                                        hasMultipleVariants(this@ProductDetailPageViewModel)

                                    )
                                }

                                "modifier" -> {
                                    // Example: with shouldSetProductId true and a quantity of 4,
                                    // the sheet gets 4. With it false, the sheet gets _quantity if
                                    // that is set, and otherwise screenIndex.
                                    val productId =
                                        if (shouldSetProductId) quantity.orZero()
                                        else _quantity.value ?: productUiModel.screenIndex
                                    updateBottomSheetQuantity(productId)
                                }
                            }
                        }
                    }
                    // Any failure, including one from the repository call, becomes a title message
                    // for the cart error state.
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(extractErrorMessage(it))
                    }
                }

                is HandleCart.UpdateCart -> {
                    // Follows the same steps as an add, but sends an update and handles
                    // "modifierItem" instead of "modifier".
                    val validate = cartRepository.isWithinLimits(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cart
                    )
                    _cartUpdateFailed.value = !validate
                    if (!validate) return@launchFlowCollection

                    val result = cartRepository.updateCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            getBottomBarInfo(isSuper = false)
                            if (currentAtcModel.bottomSheetNextPage.isNotBlank()) when (currentAtcModel.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    getVariantBottomSheetData(
                                        joinVariantIds(this@ProductDetailPageViewModel),
                                        productUiModel.productId.orZero(),
                                        hasMultipleVariants(this@ProductDetailPageViewModel)
                                    )
                                }

                                "modifierItem" -> {
                                    // The sheet starts with the cart items held in _cartState at
                                    // this moment. When the getBottomBarInfo call above finishes,
                                    // its refresh replaces that list in the still-open sheet.
                                    showModifierItemBottomSheet(
                                        this@ProductDetailPageViewModel,
                                        productUiModel,
                                        shouldSetProductId
                                    )
                                }
                            }
                        }
                    }
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(extractErrorMessage(it))
                    }
                }

                is HandleCart.DeleteCart -> {
                    // A delete skips the limit check and goes through the update endpoint, with
                    // the change carried in the params.
                    val result = cartRepository.updateCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            getBottomBarInfo(isSuper = false)
                            // Only a "modifierItem" next page opens a sheet after a delete.
                            if (currentAtcModel.bottomSheetNextPage.isNotBlank() && currentAtcModel.bottomSheetNextPage == "modifierItem") {
                                showModifierItemBottomSheet(
                                    this@ProductDetailPageViewModel,
                                    productUiModel,
                                    shouldSetProductId
                                )
                            }
                        }
                    }
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(extractErrorMessage(it))
                    }
                }

                else -> Unit
            }
        }
    }

    //super cart
    fun updateSuperCart(
        handleCart: HandleCart?,
        cart: List<CartDataModel>? = null,
        productUiModel: ProductUiModel,
        quantity: Int? = 0,
        shouldSetProductId: Boolean = false

    ) {
        // Mirrors updateCart for the super cart. It uses the super endpoints and refreshes the
        // bottom bar with isSuper set to true. The cart defaults to null here and is passed on to
        // the limit check as it is.
        viewModelScope.launchFlowCollection {
            when (handleCart) {
                is HandleCart.AddCart -> {
                    val validate = cartRepository.isWithinLimits(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cart
                    )
                    _cartUpdateFailed.value = !validate
                    if (!validate) return@launchFlowCollection

                    // The add goes to the super cart endpoint, tagged with the current sheet name
                    // just as in the instant flow.
                    val result = cartRepository.addToSuperCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            getBottomBarInfo(isSuper = true)
                            if (currentAtcModel.bottomSheetNextPage.isNotBlank()) when (currentAtcModel.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    getVariantBottomSheetData(
                                        joinVariantIds(this@ProductDetailPageViewModel),
                                        productUiModel.productId.orZero(),
                                        hasMultipleVariants(this@ProductDetailPageViewModel)
                                    )
                                }

                                "modifier" -> {
                                    val productId =
                                        if (shouldSetProductId) quantity.orZero()
                                        else _quantity.value ?: productUiModel.screenIndex
                                    updateBottomSheetQuantity(productId)
                                }
                            }
                        }
                    }
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(
                                extractErrorMessage(it)
                            )
                    }
                }

                is HandleCart.UpdateCart -> {
                    val validate = cartRepository.isWithinLimits(
                        handleCart.dataModel,
                        handleCart.params,
                        handleCart.remainWeightAndVolume,
                        cart
                    )
                    _cartUpdateFailed.value = !validate
                    if (!validate) return@launchFlowCollection

                    val result = cartRepository.updateSuperCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            getBottomBarInfo(isSuper = true)
                            if (currentAtcModel.bottomSheetNextPage.isNotBlank()) when (currentAtcModel.bottomSheetNextPage) {
                                "productVariant" -> {
                                    showBottomSheetVariant()
                                    getVariantBottomSheetData(
                                        joinVariantIds(this@ProductDetailPageViewModel),
                                        productUiModel.productId.orZero(),
                                        hasMultipleVariants(this@ProductDetailPageViewModel)
                                    )
                                }

                                "modifierItem" -> {
                                    showModifierItemBottomSheet(
                                        this@ProductDetailPageViewModel,
                                        productUiModel,
                                        shouldSetProductId
                                    )
                                }
                            }
                        }
                    }
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(
                                extractErrorMessage(it)
                            )
                    }
                }

                is HandleCart.DeleteCart -> {
                    val result = cartRepository.updateSuperCart(
                        handleCart.params.copy(bottomSheetCurrentPage = bottomSheetState.value.name),
                        id = "pdp"
                    )
                    when {
                        result.isSuccess -> {
                            val currentAtcModel = result.getOrThrow()
                            getBottomBarInfo(isSuper = true)
                            // Unlike the instant delete, this has no blank check, but a blank
                            // value cannot equal "modifierItem", so the outcome is the same.
                            if (currentAtcModel.bottomSheetNextPage == "modifierItem") {
                                showModifierItemBottomSheet(
                                    this@ProductDetailPageViewModel,
                                    productUiModel,
                                    shouldSetProductId
                                )
                            }
                        }
                    }
                    result.exceptionOrNull()?.let {
                        _cartErrorState.value =
                            TitleState.Title(
                                extractErrorMessage(it)
                            )
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The helpers take the view model as a parameter and read or write its state directly,
     * including the private cart state.
     */
    companion object {
        /**
         * Flattens every sibling's variant items, each passed through withProductId with its
         * product's id, and joins their variant ids with commas. It returns an empty string unless
         * the siblings are Loaded.
         */
        fun joinVariantIds(vm: ProductDetailPageViewModel): String {
            val pd = vm.variantSiblingsFlow.value
            val variantsData =
                if (pd is ProductListState.Loaded) {
                    (pd.products ?: listOf())
                        .flatMap { product ->
                            product.variantItems.map { variant ->
                                variant.withProductId(product.productId)
                            }
                        }
                } else listOf()

            // Example: items with variant ids 11 and 12 under one sibling and 21 under another
            // give "11,12,21".
            return variantsData.joinToString(",") { it.variantId.toString() }
        }

        /**
         * Looks only at the first sibling. It returns true when that sibling has more than one
         * variant item.
         */
        fun hasMultipleVariants(vm: ProductDetailPageViewModel): Boolean {
            val pd = vm.variantSiblingsFlow.value
            val variantsData =
                if (pd is ProductListState.Loaded) {
                    pd.products ?: listOf()
                } else listOf()

            // Example: a first sibling with 2 items gives true, 1 item gives false, and siblings
            // that are not loaded give 0, which is false.
            return (variantsData.firstOrNull()?.variantItems?.size.orZero()) > 1
        }

        /**
         * Opens a visible modifier item sheet for the product, listing the current cart's items as
         * summaries.
         */
        fun showModifierItemBottomSheet(
            vm: ProductDetailPageViewModel,
            productUiModel: ProductUiModel,
            shouldSetProductId: Boolean
        ) {
            with(vm._bottomSheetState) {
                do {
                    val value = value
                    val kitchenProductData = productUiModel.toModifierProduct()
                    // Until the cart state is Loaded, the sheet opens with an empty list.
                    val cartItems =
                        (vm._cartState.value as? CartState.Loaded)?.cartData?.cartItems ?: emptyList()
                    val modifierItem = cartItems.map { item ->
                        item.toSummary()
                    }
                    // The state is rebuilt on each pass of the loop, so a retry after a lost
                    // compareAndSet uses the cart state as it is then.
                    val modifierBottomSheetState =
                        ModifierItemBottomSheetState(
                            visible = true,
                            product = kitchenProductData,
                            modifierVariantList = modifierItem,
                        )
                } while (
                    !compareAndSet(
                        value,
                        ModifierOption.ModifierItem(modifierBottomSheetState)
                    )
                )
            }
        }
    }

}
