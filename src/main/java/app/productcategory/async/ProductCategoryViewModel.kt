/*
 * Drives a product category, catalogue or flash-sale page. It keeps LiveData and StateFlow holders
 * for tabs, cart contents, selection, cross-sell products, bottom sheets and one-off events, and
 * runs the network work behind them in viewModelScope. A cart change goes through updateCart
 * (instant cart) or updateSuperCart (super cart). Each runs a weight and volume check against the
 * order settings, calls the repository, posts a result on wishlistEvent, reloads the products and
 * sends analytics, then opens the next bottom sheet or refreshes cross-sell. These steps share
 * cartProductIds, the lastCategoryId/lastSubCategoryId pair, and activeCartAction, which stops a
 * second sheet from opening while one is active. Order settings load in init, so cart checks that
 * run before that finishes use a default OrderSettingDataModel.
 */
package app.productcategory.async

import alerts.ProductsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import app.analytics.events.EcommerceAnalyticsTracker
import app.analytics.events.ProductViewEvent
import app.analytics.events.ViewComponentTracker
import app.cart.modifier.ModifierItemUiModel
import app.errors.extractErrorMessage
import app.prefs.AppPreferences
import app.product.category.DiscountInfoBuilder
import app.product.category.FetchCampaignListUseCase
import app.product.category.FetchCategoryListUseCase
import app.product.category.SuperCategoryFetcher
import app.product.remote.CatalogueService
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.product.remote.ProductTracker
import app.product.ui.ProductUiModel
import app.product.ui.SelectableOption
import app.customer.address.VoucherGimmickUiModel
import app.routing.ScreenUtils
import app.cart.domain.CartRepository
import cart.CartMode
import com.fendavel.shop.data.cart.model.ATCDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.feature.product.wishlist.view.AddToCartResult
import customer.api.CustomerAddressApi
import app.dispatchers.BaseDispatchers
import util.orZero
import invoice.QuickInvoiceUseCase
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mapping.toModifierProduct
import order.datasource.OrderSettingRepository
import app.product.mapper.toProductUiModel
import app.search.VariantFlow
import com.fendavel.shop.data.cart.model.toCartDataModels
import io.branch.referral.util.CurrencyType
import session.UserSession
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

/**
 * Parameters marked internal can be read anywhere in the module and private ones only in this
 * class; discountThresholdUseCase has no val, so it is a plain constructor argument and not a
 * property.
 */
class ProductCategoryViewModel(
    internal val userSession: UserSession,
    private val appPreference: AppPreferences,
    private val baseDispatchers: BaseDispatchers,
    private val productAnalytics: EcommerceAnalyticsTracker,
    internal val voucherGimmickAnalytics: ViewComponentTracker,
    internal val customerRepository: CustomerAddressApi,
    internal val favoriteRepository: FavoriteService2,
    private val cartRepository: CartRepository,
    internal val categoryRepository: CatalogueService,
    internal val orderSettingRepository: OrderSettingRepository,
    internal val fetchCategoryListUseCase: FetchCategoryListUseCase,
    private val fetchSuperCategoryListUseCase: SuperCategoryFetcher,
    internal val quickInvoiceUseCase: QuickInvoiceUseCase,
    discountThresholdUseCase: DiscountInfoBuilder,
    internal val productAnalyticRepository: ProductTracker,
    private val productRepository: ProductService2,
    internal val fetchCampaignListUseCase: FetchCampaignListUseCase
) : ViewModel()
{
    /**
     * Holds the ids of products added from the current category pair, in the order they were
     * added; joined with "," they become the productIds for loadCrossSellProducts. An id is
     * removed when its line drops to quantity 0, and the whole set is cleared by resetState or by
     * an add under a different pair.
     */
    var cartProductIds = LinkedHashSet<String>()
    /**
     * Set only by the init coroutine. Until that coroutine finishes, updateCart and
     * updateSuperCart use an empty OrderSettingDataModel instead.
     */
    lateinit var orderSettingDataModel : OrderSettingDataModel
    /**
     * Reading the lateinit field before init assigns it would throw
     * UninitializedPropertyAccessException, so this getter checks isInitialized and builds a
     * default model instead.
     */
    private val orderSettings: OrderSettingDataModel
        get() = if (::orderSettingDataModel.isInitialized) orderSettingDataModel else OrderSettingDataModel()
    internal var categoryListState = BannerState()
    val categoryListLiveData = MutableLiveData<BannerState>()

    internal var cartItemsState = CartState()
    val cartItemsLiveData = MutableLiveData<CartState>()

    internal var superCategoryState = FavoriteState()
    var superCategoryListLiveData = MutableLiveData<FavoriteState>()

    private var selectedCategory: BottomSheetState = BottomSheetState()

    val selectedCategoryLiveData = MutableLiveData<BottomSheetState>()
    val selectedCategoryIdLiveData = MutableLiveData<Int>()
    val selectedSuperCategoryIdLiveData = MutableLiveData<Int?>(null)
    var pageState = MutableLiveData<CategoriesLoadState>(CategoriesLoadState.CategoriesLoading)
    val pageStateLiveData: LiveData<CategoriesLoadState> get() = pageState
    val errorEvents = MutableLiveData<CategoryEvent>(CategoryEvent.BackEvent)
    /**
     * This and the other View-named properties are the same objects as their counterparts, so a
     * value set through either name reaches the same observers.
     */
    val errorEventsView: MutableLiveData<CategoryEvent> = errorEvents
    val selectedProductIdLiveData = MutableLiveData<Int?>(null)
    val selectedProductIdView: MutableLiveData<Int?> = selectedProductIdLiveData

    val isLoggedInLiveData = MutableLiveData<Boolean>(false)

    /**
     * Reports each cart action: Loading is posted synchronously when a cart method starts, then
     * Added or Error once its coroutine finishes.
     */
    var wishlistEvent = MutableLiveData<AddToCartResult>(AddToCartResult.Loading)
    val wishlistEventView: MutableLiveData<AddToCartResult> = wishlistEvent

    val isCatalogueLiveData = MutableLiveData<Boolean>(false)
    val isCatalogueView: MutableLiveData<Boolean> = isCatalogueLiveData

    val productListLiveData = MutableLiveData<VoucherGimmickUiModel>()
    val productListView: MutableLiveData<VoucherGimmickUiModel> = productListLiveData
    var campaignListLiveData = MutableLiveData<ProductsState>()
    val campaignListView: MutableLiveData<ProductsState> = campaignListLiveData

    /**
     * Names the bottom sheet that currently owns cart actions: "modifier", "modifierItem", or the
     * next page set by handleProductVariant. "none" (the initial value) and "" (after a reset)
     * both count as idle, and the cart methods open a follow-up sheet only when it is idle.
     */
    var activeCartAction = MutableStateFlow("none")

    internal val isProductVariantLiveData = MutableLiveData<Boolean>(false)
    val isProductVariantView: MutableLiveData<Boolean> = isProductVariantLiveData

    var categoryTypeLiveData = MutableLiveData<CartMode>(CartMode.NONE)
    /**
     * This is 0 when the session has no address; handleProductVariant then does nothing.
     * Super-cart calls use the region id below instead.
     */
    val customerAddressId: Int get() = userSession.getCustomerAddress()?.locationId ?: 0
    val customerAddressRegionId: Int get() = userSession.getCustomerAddress()?.locationMegahubId ?: 0

    val modifierSheetState = MutableStateFlow(VelviVelBottomSheetState())
    val modifierSheetFlow: MutableStateFlow<VelviVelBottomSheetState> = modifierSheetState
    fun runIfLoggedIn(needLogin: Boolean, action: CategoryAction, block: () -> Unit) {
        val loggedIn = userSession.getCustomerInfo()?.isTwentyOne ?: false
        if (needLogin) {
            if (loggedIn) {
                block()
            } else {
                // The block does not run; the action is carried inside ShowDialog so the screen
                // can act on it.
                errorEvents.setValue(CategoryEvent.ShowDialog(action))
            }
        } else {
            block()
        }
    }

    /** The category or catalogue the page opened on (the intent's category_id). */
    val categoryId = MutableLiveData<Int>()
    /** The flash sale the page shows; -1 for a category or catalogue. */
    val flashSaleDetailId = MutableLiveData<Int?>(-1)
    internal val preferences: AppPreferences get() = appPreference

    /** Loads the category tabs of [categoryId] (its catalogue, or the default one). */
    fun loadCategoryProducts(categoryId: Int) {
        viewModelScope.launch { fetchCategoryL1(categoryId) }
    }

    /** Loads the flash sale's tabs, [flashSaleDetailId] selected. */
    fun runIfLoggedIn(isSuper: Boolean, flashSaleDetailId: Int) {
        // This runIfLoggedIn overload is picked by its (Boolean, Int) parameters; it has no login
        // check and only launches the flash-sale tab fetch.
        viewModelScope.launch { fetchCampaignL1(isSuper, flashSaleDetailId) }
    }

    /** Drops the cross-sell collected on the page before a reload. */
    fun resetState() {
        cartProductIds.clear()
        // Posting Idle makes cross-sell observers drop the list built from the ids just cleared.
        uiEventLiveData.value = ProductsLoadState.ProductsIdle
    }

    fun updateFavorite(request: FavoriteRequest) {
        viewModelScope.launch { SubmitFavoriteAction(this@ProductCategoryViewModel, request)() }
    }

    /**
     * Stores the category pair of the last cross-sell load that started from an add. Loads that
     * follow a removal go ahead only while this pair still matches.
     */
    private var lastCategoryId: Int? = null
    private var lastSubCategoryId: Int? = null

    private val viewModelStores = LinkedHashMap<Int, ViewModelStoreOwner>()

    /**
     * getOrPut returns the same owner for a repeated groupId, so view models scoped to that group
     * live until this view model is cleared.
     */
    fun getStoreOwnerFor(groupId: Int): ViewModelStoreOwner {
        return viewModelStores.getOrPut(groupId) { ViewModelStoreHolder() }
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing each store runs onCleared on the view models it holds, and the map is then
        // emptied.
        viewModelStores.values.forEach { it.viewModelStore.clear() }
        viewModelStores.clear()
    }

    val modifierItemSheetState = MutableStateFlow(ModifierItemBottomSheetState())
    val modifierItemSheetFlow: MutableStateFlow<ModifierItemBottomSheetState> = modifierItemSheetState

    var isVariantFlowState = MutableStateFlow(false)
    val isVariantFlow: MutableStateFlow<Boolean> = isVariantFlowState

    fun resetModifierState() {
        // Clears activeCartAction whatever it holds, while resetModifierItemState clears it only
        // when the item sheet owns it.
        activeCartAction.value = ""
        modifierSheetState.update { it.copy(visible = false) }
    }

    fun resetModifierItemState() {
        val current = activeCartAction.value
        // Leaves the action alone when another sheet set it, so closing the item sheet does not
        // unblock that sheet.
        if (current == "modifierItem") {
            activeCartAction.value = ""
        }
        modifierItemSheetState.update { it.copy(visible = false) }
    }

    private val uiEventLiveData = MutableLiveData<ProductsLoadState>(ProductsLoadState.ProductsIdle)
    val uiEvents: MutableLiveData<ProductsLoadState> = uiEventLiveData


    init {
        // Read once at construction; nothing in this class updates isLoggedInLiveData later.
        val loggedIn = userSession.getCustomerInfo()?.isTwentyOne ?: false
        isLoggedInLiveData.setValue(loggedIn)

        viewModelScope.launch {
            // A failed request also gives a default model, so the field is always set once this
            // coroutine completes.
            orderSettingDataModel = orderSettingRepository.getOrderSettings().getOrNull() ?: OrderSettingDataModel()
        }
    }

    private class ViewModelStoreHolder : ViewModelStoreOwner {

        override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }
    }

    fun setSelectedCategoryId(categoryId: Int) {
        val current = selectedCategoryIdLiveData.value

        // Posts only a changed id. With 5 current, setting 5 emits nothing and setting 7 emits 7;
        // the first call always emits because the value starts null.
        if (current == null || categoryId != current) {
            selectedCategoryIdLiveData.setValue(categoryId)
        }
    }

    fun applyFilters(filterChecked: Map<String, String>) {
        // True unless "floctypes" is exactly "1"; a missing key also gives true.
        val showGlobalSearchIds = !(filterChecked["floctypes"] == "1")
        // An empty map gives GLOBAL, {"floctypes":"1"} gives INSTANT, and {"floctypes":"2"} or a
        // non-empty map without that key gives SUPER.
        val type = if(filterChecked.isEmpty()) CartMode.GLOBAL else if(showGlobalSearchIds) CartMode.SUPER else CartMode.INSTANT
        categoryTypeLiveData.setValue(type)
        ScreenUtils.launchFlowCollection(viewModelScope) { fetchCartUtils(type) }
    }

    fun selectCategory(category: CategoryDataModel?, isSuper: Boolean) {
        val id = category?.categoryId.orZero()
        // Null when the category or its child list is null; null children are skipped. Each option
        // keeps the child's id in count and its image URL in hint.
        val subCategories = category?.categoryChilds?.let { list ->
            list.filterNotNull().map {
                SelectableOption(text = it.categoryName, count = it.categoryId, hint = it.categoryUrlImage)
            }
        }

        val newState = BottomSheetState(isSuper, id, category, subCategories)
        selectedCategoryLiveData.setValue(newState)
        selectedCategory = newState
    }

    fun loadCrossSellProducts(
        subCategoryId: Int?,
        categoryId: Int?,
        isSuper: Boolean,
        productIds: String,
        fromCategoryList: Boolean
    ) {
        // With no category or no ids there is nothing to load, so the cross-sell area goes back to
        // Idle.
        if (categoryId == null || productIds.isBlank()) {
            uiEventLiveData.setValue(ProductsLoadState.ProductsIdle)
            return
        }

        // Removal-driven calls pass true here and are dropped once the user has moved: with last
        // pair (10, null), a removal from (10, 3) returns at this point. Other calls record their
        // own pair as the new last pair.
        if (fromCategoryList) {
            if (lastCategoryId != categoryId || lastSubCategoryId != subCategoryId) return
        } else {
            lastCategoryId = categoryId
            lastSubCategoryId = subCategoryId
        }

        ScreenUtils.launchFlowCollection(viewModelScope) {
            // Super products use the address's region id and instant ones its location id; either
            // is 0 when there is no address.
            val addressId = if (isSuper) customerAddressRegionId else customerAddressId
            val result = productRepository.getStockStatus(productIds, addressId)

            result
                .onSuccess { pagingFlow ->
                    val uiModels = pagingFlow.map { pagingData ->
                        pagingData.map { it.toProductUiModel() }
                    }

                    // The state carries the pair and ids it was built for, so an observer can
                    // match it to the tab on screen.
                    uiEventLiveData.setValue(
                        ProductsLoadState.Success(
                            isSuper,
                            productIds,
                            uiModels,
                            categoryId,
                            subCategoryId
                        )
                    )
                }
                .onFailure {
                    uiEventLiveData.setValue(ProductsLoadState.Fail(it.extractErrorMessage()))
                }
        }
    }


    fun openModifier(productId: Int, isSuper: Boolean) {
        activeCartAction.value = "modifier"
        modifierSheetFlow.update {
            it.copy(visible = true, productId = productId, isSuper = isSuper)
        }
    }

    fun showModifierItems(product: ProductUiModel) {
        activeCartAction.value = "modifierItem"

        modifierItemSheetState.update { current ->
            val selectedProduct = product.toModifierProduct()
            // The cart list is picked by the isSuper already held in the sheet state, not by the
            // product passed in.
            val cartItems = if (current.isSuper) cartItemsState.superCart else cartItemsState.instantCart
            // Builds one row per cart item. Null numbers become 0 and null texts become "", stock
            // comes from limitQuantity, and the note is the modifier's fmt text.
            val modifierVariants = cartItems.map { cartItem ->
                ModifierItemUiModel(
                    productId = cartItem.productId.orZero(),
                    productName = cartItem.productName.orEmpty(),
                    note = cartItem.attributes?.modifier?.fmt.orEmpty(),
                    quantity = cartItem.productQuantity.orZero(),
                    stock = cartItem.limitQuantity.orZero(),
                    productPrice = cartItem.productPrice.orEmpty(),
                    discountPrice = cartItem.productDiscountPrice.orEmpty(),
                    discountPercentage = cartItem.productDiscountPercentage.orEmpty(),
                    modifierVariantIds = cartItem.attributes?.modifier?.modifierVariantIds.orEmpty(),
                    cartId = cartItem.id.orZero(),
                    productVolume = cartItem.productVolume.orZero(),
                    productWeight = cartItem.productWeight.orZero(),
                    priceComponents = cartItem.priceComponents.map { comp ->
                        ModifierItemUiModel.PriceComponent(
                            discountPercentage = comp.discountPercentage.orZero(),
                            discountPrice = comp.discountPrice.orZero(),
                            price = comp.price.orZero(),
                            quantity = comp.quantity.orZero(),
                            componentTitle = comp.componentTitle,
                            componentType = comp.componentType,
                            discountPercentageFmt = comp.discountPercentageFmt.orEmpty(),
                            discountPriceFmt = comp.discountPriceFmt.orEmpty(),
                            priceFmt = comp.priceFmt
                        )
                    }
                )
            }

            current.copy(
                visible = true,
                product = selectedProduct,
                modifierVariantList = modifierVariants
            )
        }
    }


/**
 * Changes the instant cart. A type of "ADD" adds the product, and any other string updates an
 * existing line; a returned quantity of 0 is handled as a removal. Passing true for
 * shouldLoadCrossSell skips every cross-sell refresh.
 */
fun updateCart(
    type: String,
    changeCartParam: ChangeCartParam,
    productWeightDataModel: ProductWeightDataModel,
    productUiModel: ProductUiModel,
    categoryId: Int? = null,
    shouldLoadCrossSell: Boolean = false,
    subCategoryId: Int? = null
) {
    wishlistEvent.setValue(AddToCartResult.Loading)

    viewModelScope.launch(baseDispatchers.main()) {
        // Limits missing from the settings become 10_000.0 for weight and 10_000_000_000 for
        // volume.
        val maxWeight = orderSettings.maxWeight ?: 10_000.0
        val maxVolume = orderSettings.maxVolume ?: 10_000_000_000L

        // The check runs against the instant cart held in cartItemsState, before any request is
        // sent.
        if (!cartRepository.isWithinLimits(
                productWeightDataModel,
                changeCartParam,
                Pair(maxWeight, maxVolume),
                cartItemsState.instantCart
            )
        ) {
            wishlistEvent.setValue(
                AddToCartResult.Error(
                    "Keranjangmu keberatan, kamu tidak bisa menambah produk ini"
                )
            )
            // The product list is reloaded even when the change is rejected.
            reloadCategoryProducts()
            return@launch
        }

        if (type != "ADD") {
            val result = cartRepository.updateCart(changeCartParam, getPageSource())
            result.onSuccess { cartData ->
                reloadCategoryProducts()
                wishlistEvent.setValue(AddToCartResult.Added(cartData))

                // Quantity 0 means the line is gone, so analytics is sent as a removal and the id
                // leaves the cross-sell set.
                if (cartData.productQuantity == 0) {
                    sendAddToCartAnalytics(true, cartData, false)
                    cartProductIds.remove(changeCartParam.productId.toString())

                    if (!shouldLoadCrossSell) {
                        // The final true makes this refresh run only if the user is still on the
                        // pair of the last add.
                        loadCrossSellProducts(
                            subCategoryId,
                            categoryId,
                            false,
                            cartProductIds.joinToString(","),
                            true
                        )
                    }
                }

                // Next-page values other than "productVariant" and "modifierItem" open nothing on
                // this path.
                if (activeCartAction.value.isEmpty() || activeCartAction.value == "none") {
                    when (cartData.bottomSheetNextPage) {
                        "productVariant" -> handleProductVariant(cartData, productUiModel, customerAddressId)
                        "modifierItem" -> showModifierItems(productUiModel)
                    }
                }

            }.onFailure { e ->
                wishlistEvent.setValue(AddToCartResult.Error(e.extractErrorMessage()))
            }

        } else {
            val result = cartRepository.addToCart(changeCartParam, getPageSource())
            result.onSuccess { cartData ->
                wishlistEvent.setValue(AddToCartResult.Added(cartData))
                reloadCategoryProducts()
                sendAddToCartAnalytics(false, cartData, false)

                // While a sheet is active, the add stops after analytics, with no further sheet
                // and no cross-sell refresh.
                if (activeCartAction.value.isNotEmpty() && activeCartAction.value != "none") return@onSuccess

                when (cartData.bottomSheetNextPage) {
                    "productVariant" -> handleProductVariant(cartData, productUiModel, customerAddressId)
                    "modifier" -> openModifier(productUiModel.productId, false)
                    else -> {
                        if (!shouldLoadCrossSell) {
                            // An add under a new pair starts a fresh set. With last pair (10,
                            // null), adding product 55 in (12, null) leaves {"55"}, and the load
                            // below records (12, null).
                            if (lastCategoryId != categoryId || lastSubCategoryId != subCategoryId) {
                                cartProductIds.clear()
                                uiEventLiveData.setValue(ProductsLoadState.ProductsIdle)
                            }
                            cartProductIds.add(productUiModel.productId.toString())
                            loadCrossSellProducts(
                                subCategoryId,
                                categoryId,
                                false,
                                cartProductIds.joinToString(","),
                                false
                            )
                        }
                    }
                }
            }.onFailure { e ->
                wishlistEvent.setValue(AddToCartResult.Error(e.extractErrorMessage()))
            }
        }
    }
}

    /**
     * Super-cart version of updateCart with the same parameters. It uses the region address id for
     * variants and passes isSuper true to the modifier sheet and to cross-sell.
     */
    fun updateSuperCart(
        type: String,
        changeCartParam: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        productUiModel: ProductUiModel,
        categoryId: Int? = null,
        shouldLoadCrossSell: Boolean = false,
        subCategoryId: Int? = null
    ) {

        wishlistEvent.setValue(AddToCartResult.Loading)
        viewModelScope.launch(baseDispatchers.main()){
            // Here, limits missing from the settings become 0.0 and 0L, not the large defaults
            // used by updateCart; the check runs against the super cart.
            val canAddToCart = cartRepository.isWithinWeightLimit(
                productWeightDataModel,
                orderSettings.maxWeight ?: 0.0,
                orderSettings.maxVolume ?: 0L,
                cartItemsState.superCart
            )
            if (!canAddToCart) {
                wishlistEvent.setValue(
                    AddToCartResult.Error(
                        "Keranjangmu keberatan, kamu tidak bisa menambah produk ini"
                    )
                )
                reloadCategoryProducts()
                return@launch
            }

            if (type != "ADD") {
                val result = cartRepository.updateSuperCart(
                    changeCartParam,
                    getPageSource()
                )
                // On failure the error is posted and the coroutine ends before any reload.
                val editCartResult = result.getOrElse {
                    wishlistEvent.setValue(
                        AddToCartResult.Error(it.extractErrorMessage())
                    )
                    return@launch
                }

                if (editCartResult.productQuantity == 0) {
                    sendAddToCartAnalytics(true, editCartResult, true)
                    cartProductIds.remove(changeCartParam.productId.toString())

                    if(!shouldLoadCrossSell) loadCrossSellProducts(subCategoryId, categoryId, true, cartProductIds.joinToString(","), true)
                }
                // On this path the reload comes after the removal handling.
                reloadCategoryProducts()

                if (activeCartAction.value.isEmpty() || activeCartAction.value == "none") {
                    val nextPage = editCartResult.bottomSheetNextPage
                    when (nextPage) {
                        "productVariant" -> handleProductVariant(editCartResult, productUiModel, customerAddressRegionId)
                        "modifierItem" -> showModifierItems(productUiModel)
                    }
                }

            } else {
                val result = cartRepository.addToSuperCart(
                    changeCartParam,
                    getPageSource()
                )
                val addCartResult = result.getOrElse {
                    wishlistEvent.setValue(
                        AddToCartResult.Error(it.extractErrorMessage())
                    )
                    return@launch
                }
                // Analytics is sent before Added is posted, the reverse of updateCart's add path.
                sendAddToCartAnalytics(false, addCartResult, true)
                wishlistEvent.setValue(AddToCartResult.Added(addCartResult))
                reloadCategoryProducts()

                if(activeCartAction.value.isNotEmpty() && activeCartAction.value != "none") return@launch

                val nextPage = addCartResult.bottomSheetNextPage
                when (nextPage) {
                    "productVariant" -> handleProductVariant(addCartResult, productUiModel, customerAddressRegionId)
                    "modifier" -> openModifier(productUiModel.productId, true)
                    else -> {
                        // Follows the same pair logic as updateCart: a different pair clears the
                        // set before this product's id is added.
                        if(!shouldLoadCrossSell) {
                            if (lastCategoryId != categoryId || lastSubCategoryId != subCategoryId) {
                                cartProductIds.clear()
                                uiEventLiveData.setValue(ProductsLoadState.ProductsIdle)
                            }
                            cartProductIds.add(productUiModel.productId.toString())
                            loadCrossSellProducts(subCategoryId, categoryId, true, cartProductIds.joinToString(","), false)
                        }
                    }
                }

            }
        }
    }

    /**
     * Sends one Branch ADD_TO_CART event for both adds and removals; remove only changes the
     * screen name used as title and description.
     */
    private fun sendAddToCartAnalytics(remove: Boolean, cartData: ATCDataModel, isSuper: Boolean) {

        val screenName = if(remove) "Remove cart from category page" else "Add to cart from category page"

        val productPrice = cartData.productPrice
        val price = if (productPrice.isNullOrBlank()) 0.0 else productPrice.toDouble()
        val branchUniversalObject = BranchUniversalObject()
        branchUniversalObject.setTitle(screenName)
        branchUniversalObject.setContentDescription(screenName)

        val contentMetadata = ContentMetadata()
            // Price is sent in IDR, quantity as a double, and the product id as the SKU.
            contentMetadata.setPrice(price, CurrencyType.IDR)
            contentMetadata.setQuantity(cartData.productQuantity.toDouble())
            contentMetadata.setProductName(cartData.productName)
            contentMetadata.setSku(cartData.productId.toString())
            val customDataHashMap = contentMetadata.customMetadata
            customDataHashMap["product_id"] = cartData.productId.toString()
            customDataHashMap["google_analytics_client_id"] = appPreference.getGoogleAnalyticsClientId()

        branchUniversalObject.setContentMetadata(contentMetadata)

        val addToCart = listOf(branchUniversalObject)
        // Nullable location and customer ids go through toString, so a missing one is sent as the
        // text "null".
        productAnalytics.branchAnalytics.logEvent(
            name = "ADD_TO_CART",
            description = screenName,
            buo = addToCart,
            params = ProductViewEvent(
                cartData.productId.toString(),
                cartData.productStock.toString(),
                cartData.productPrice ?: "0",
                cartData.productName ?: "",
                appPreference.getInstanceId(),
                isFraud = userSession.getCustomerInfo()?.isFraud ?: false,
                locationId = userSession.getCustomerAddress()?.locationId.toString(),
                userId = userSession.getCustomerInfo()?.customerId.toString(),
                isNewBuyer = userSession.getCustomerInfo()?.isNewBuyer ?: false,
                isSuper = isSuper
            )
        )
    }

    // Index of the matching top category and of the matching child, -1 when the top category itself matches.
    internal fun findCategoryIndices(
        categories: List<CategoryDataModel>,
        targetCategoryId: Int
    ): Pair<Int, Int> {
        // The first match in list order wins, and each top category is checked before its
        // children.
        for ((topIndex, topCategory) in categories.withIndex()) {
            if (topCategory.categoryId == targetCategoryId) {
                return Pair(topIndex, -1)
            }
            // Null children are dropped before indexing, so the child index counts only non-null
            // entries. With children [B(2), null, C(3)] under top index 0, target 3 gives (0, 1).
            val topCategoryChilds = topCategory.categoryChilds?.filterNotNull()
            topCategoryChilds?.forEachIndexed { index, child ->
                if (child.categoryId == targetCategoryId) {
                    return Pair(topIndex, index)
                }
            }

        }
        // No match gives (0, -1), the same pair as a match on the first top category.
        return Pair(0, -1)
    }

    internal fun getPageSource(): String {
        // Only an explicit true gives "catalogue"; false or no value gives "category".
        return if (isCatalogueView.value == true) "catalogue" else "category"
    }

    internal fun reloadCategoryProducts() {
        // Refetches with the mode last set by applyFilters, so a reload after a cart change keeps
        // the current filter.
        ScreenUtils.launchFlowCollection(viewModelScope) { fetchCartUtils(categoryTypeLiveData.value ?: CartMode.NONE) }
    }

    private fun handleProductVariant(
        cartData: ATCDataModel,
        product: ProductUiModel,
        addressId: Int
    ) {
        // Without an address nothing happens, and activeCartAction stays as it was.
        if (addressId == 0) return
        // Setting the action blocks further follow-up sheets until a reset clears it.
        activeCartAction.value = cartData.bottomSheetNextPage
        isProductVariantLiveData.setValue(cartData.bottomSheetNextPage == "productVariant")

        if (cartData.bottomSheetNextPage == "productVariant") {
            // A product counts as master-variant when any master variant has a level above 0; only
            // then are variant ids sent.
            val isMasterVariant = product.masterVariants.any { it.masterVariantLevel > 0 }

            // The set removes duplicates and keeps their order: variant lists [1, 2] and [2, 3]
            // give "1,2,3".
            val variantList = LinkedHashSet<String>()
            product.masterVariantVariants.forEach { mv ->
                variantList.addAll(mv.variants.map { it.variantId.toString() })
            }
            val variantIds = variantList.joinToString(",") { it }
            val productId = product.productId

            ScreenUtils.launchFlowCollection(viewModelScope) {
                // The lookup result goes to campaignListLiveData as Success wrapping a
                // VariantFlow, or as Failure.
                productRepository.getProductBySku(addressId, if (isMasterVariant) variantIds else null, productId)
                    .onSuccess { campaignListLiveData.value = ProductsState.Success(VariantFlow(it)) }
                    .onFailure { campaignListLiveData.value = ProductsState.Failure }
            }
        }
    }


    }
