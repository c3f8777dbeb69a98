/*
 * Runs the product search page: a typed keyword is debounced and then drives autocomplete, the
 * result count, the section layout and the paged product search. It also keeps the customer's
 * recent keywords and handles adding, editing and removing products in the instant and super
 * carts. Results go out through LiveData and StateFlow fields that the screen observes; extension
 * functions such as loadProducts and getVariantBottomSheetData take this view model and write into
 * its fields. After a cart change succeeds, the code picks the next step from the response's
 * bottomSheetNextPage: a variant sheet, a modifier sheet, or reloading the section the product was
 * added from.
 */
package com.fendavel.shop.feature.search.view.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics.events.CartAnalyticsRouter.SearchSource
import app.analytics.events.ViewComponentTracker
import cart.CartMode
import app.cart.domain.CartRepository
import app.discount3.BottomBarInfo
import app.cart.mapper2.CartMapper
import app.discount3.toCartSummaryModel
import app.discount3.ProductUiModel
import app.errors.extractErrorMessage
import invoice.QuickInvoiceUseCase
import app.popular.contract.PopularKeywordRepository
import app.prefs.AppPreferences
import app.product.remote.FavoriteService2
import app.product.remote.ProductService2
import app.search.ProductData
import app.search.BottomSheetState as SearchEmptyState
import app.search.SearchModeData
import app.search.SearchProductState
import app.search.ToStringMapper
import app.cart.model2.VariantItemUiModel
import app.search.loadProducts
import app.search.getVariantBottomSheetData
import app.search.domain.SearchProductUseCaseV2
import app.search.domain.SearchResultTotalCountUseCase
import androidx.compose.foundation.lazy.LazyListState
import app.search2.AutoCompleteSource
import session.UserSession
import filter.SortOption
import app.util.ArrayUtils
import util.ValueUtils
import alerts.ProductsState
import customer.api.CustomerAddressApi
import order.datasource.OrderSettingRepository
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelProductData
import kitchen.modifier.ModifierItemBottomSheetState
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.search.main.model.RecentSearchDataModel
import com.fendavel.shop.data.search.main.network.service.SearchService
import android.net.Uri
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Holds the search page state for one screen. Its fields are internal so that extension functions
 * and companion helpers can update them directly; the public names mostly expose the same objects
 * as read-only LiveData or the StateFlow itself.
 */
class SearchProductViewModel(internal val userSession: UserSession, internal val appPreference: AppPreferences, internal val customerRepository: CustomerAddressApi, private val cartRepository: CartRepository, internal val favoriteRepository: FavoriteService2, internal val productRepository: ProductService2, internal val popularRepository: PopularKeywordRepository, private val autoCompleteRepository: AutoCompleteSource, internal val orderSettingRepository: OrderSettingRepository, internal val quickInvoiceUseCase: QuickInvoiceUseCase, val searchProductUseCaseV2: SearchProductUseCaseV2, val searchResultTotalCountUseCase: SearchResultTotalCountUseCase, val voucherGimmickAnalytics: ViewComponentTracker, private val searchService: SearchService) : ViewModel() {
    internal var shareRepository: SortOption? = null
    /**
     * Job of the running product search; fetchSearchResults cancels it so only the newest
     * keyword's results land in searchProductState.
     */
    private var suggestionJob: Job? = null
    /**
     * Job of the running autocomplete request; it is replaced on each keyword so a slow older
     * response cannot overwrite a newer one.
     */
    private var autoCompleteJob: Job? = null
    internal var pendingRequestCount: Int = 0
    /**
     * Page (row index) and query of the last section reloaded by loadCategoryPage; removals only
     * reload when they match, and additions clear selectedProductIds when they differ.
     */
    private var lastPosition: Int? = null
    private var lastKeyword: String? = null
    private val cartCountLiveData = MutableLiveData<Int>()
    internal var suggestionSelection = MutableLiveData<SearchSource?>(null)
    internal val selectedPosition = MutableLiveData<Int?>(null)
    /**
     * Product last passed to updateCart or updateSuperCart; joinSelectedFilters and
     * hasPositiveStockItem read it later in the same cart flow.
     */
    private val searchResult = MutableLiveData<ProductUiModel?>(null)
    var queryParams: Map<String, String> = emptyMap()
    /**
     * Sections built for the current keyword, each mapped to false, in the order buildSections
     * returns them.
     */
    internal var itemSelectionMap: LinkedHashMap<SearchModeData, Boolean> = LinkedHashMap()
    internal var searchType: String = ""
    /**
     * Ids of products added from the current section, in insertion order, joined with commas for
     * the cross-sell reload.
     */
    private var selectedProductIds: LinkedHashSet<String> = linkedSetOf()
    /**
     * Read once at construction, so a later change of home screen type does not change it while
     * this view model lives.
     */
    internal val isGlobalMode = appPreference.getHomeScreenType() == "GLOBAL"
    /**
     * Location id of the saved address, or 0 when there is no address or id; fetchAutoComplete
     * does nothing while it is 0.
     */
    internal val primaryLocationId = ValueUtils.toIntOrZero(userSession.getAddress()?.locationId)
    internal val secondaryLocationId = ValueUtils.toIntOrZero(userSession.getAddress()?.locationMegahubId)
    internal val keywordLiveData = MutableLiveData("")
    val keywordSource: LiveData<String> = keywordLiveData
    private var addressState = MutableStateFlow(CustomerAddress())
    /**
     * Exposes the same MutableStateFlow, not a read-only view, so anything holding this name can
     * also write the address.
     */
    val addressStateFlow = addressState
    internal var searchMode = MutableLiveData(CartMode.NONE)
    val searchModeSource: LiveData<CartMode> = searchMode
    internal var isLoadingState = MutableStateFlow(false)
    val isLoadingFlow = isLoadingState
    private var autoCompleteState = MutableStateFlow<AutoCompleteState>(AutoCompleteState.Loading)
    val autoCompleteFlow = autoCompleteState
    internal val recommendationState = MutableStateFlow<SearchResultState>(value = SearchResultState.Idle)
    val recommendationFlow = recommendationState
    internal var cartState = MutableStateFlow<CartState>(value = CartState.InitialCart)
    val cartStateFlow = cartState
    internal var cartActionResult = MutableLiveData<AddToCartEvent>(AddToCartEvent.CancelEvent)
    val cartActionSource: LiveData<AddToCartEvent> = cartActionResult
    internal var invoiceState = MutableLiveData<SearchProductViewState>(SearchProductViewState.EmptyState)
    val invoiceStateSource: LiveData<SearchProductViewState> = invoiceState
    internal val bannerState = MutableStateFlow<OrderSettingState>(value = OrderSettingState.OrderSettingIdle)
    val bannerStateFlow = bannerState
    internal val pageState = MutableLiveData<SearchViewEffect>(SearchViewEffect.ClearedEffect)
    val pageStateSource: LiveData<SearchViewEffect> = pageState
    internal val filterState = MutableStateFlow<KeywordState>(value = KeywordState.KeywordEmpty)
    val filterStateFlow = filterState
    internal val sortState = MutableStateFlow<CategoryState>(value = CategoryState.CategoryEmpty)
    val sortStateFlow = sortState
    internal val eventState = MutableLiveData<PinTitleCoroutine>(PinTitleCoroutine.Back)
    val eventStateSource: LiveData<PinTitleCoroutine> = eventState
    internal val isLoadingVisible = MutableLiveData(false)
    val headerState: LiveData<Boolean> = isLoadingVisible
    private val hasLocation = MutableLiveData<Boolean>()
    internal val voucherState = MutableLiveData<BottomBarInfo>()
    val voucherStateSource: LiveData<BottomBarInfo> = voucherState
    internal val searchUiState = MutableStateFlow<BottomSheetState>(value = BottomSheetState.Modifier)
    val searchUiStateFlow = searchUiState
    internal val productGridState = MutableStateFlow<ProductsState>(value = ProductsState.Failure)
    val productGridStateFlow = productGridState
    internal val listState = MutableLiveData<ProductListState>(ProductListState.IdleState)
    val listStateSource: LiveData<ProductListState> = listState
    internal val emptyState = MutableLiveData<SearchEmptyState>()
    val emptyStateSource: LiveData<SearchEmptyState> = emptyState
    /**
     * Working copy of the page state; changes to this field reach the screen only when
     * pageUiStateLiveData is set again.
     */
    internal var searchProductState: SearchProductState = SearchProductState()
    internal val pageUiStateLiveData = MutableLiveData(searchProductState)
    val queryState = MutableStateFlow("")
    /** The customer's recent keywords, as the backend keeps them from the searches it served. */
    val recentSearchState = MutableStateFlow(RecentSearchDataModel())

    /**
     * Loads the recent keywords from the backend. A failed call is swallowed by runCatching and
     * leaves recentSearchState as it was; null keywords are dropped and a missing section title
     * becomes an empty string.
     */
    fun fetchRecentSearch() {
        viewModelScope.launch {
            runCatching { searchService.getRecentSearch() }.onSuccess { r ->
                recentSearchState.value = RecentSearchDataModel(r.data?.keywords.orEmpty().filterNotNull(), r.data?.sectionTitle.orEmpty())
            }
        }
    }

    /** Puts [keyword] first among the recent keywords shown, once and ten at most, as the backend keeps the search it serves (trimmed, in lower case). */
    fun saveRecentSearch(keyword: String) {
        // Example: keywords ["kopi", "susu"] and input "  Susu " give "susu", so the list becomes
        // ["susu", "kopi"]. Only the local state changes here.
        val saved = keyword.trim().lowercase()
        recentSearchState.value = recentSearchState.value.run { copy(keywords = (listOf(saved) + keywords.filter { it != saved }).take(10)) }
    }

    /** Deletes [keywords] from the recent ones at the backend, then shows those it keeps. */
    fun deleteRecentSearch(keywords: List<String>) {
        viewModelScope.launch {
            // Each keyword is URI-encoded before joining, so a comma inside a keyword is sent as
            // %2C and does not split it into two. A failed delete is swallowed.
            runCatching { searchService.deleteRecentSearch(keywords.joinToString(",") { Uri.encode(it) }) }
            // Runs whether or not the delete succeeded, so the shown list always matches what the
            // backend returns next.
            fetchRecentSearch()
        }
    }

    /** The customer the page was opened for (the intent's customer_id, 0 when absent); feedback is sent for it. */
    val customerIdLiveData = MutableLiveData(0)

    init {
        // asFlow emits the current value (an empty string at first). Debounce waits for 500 ms
        // without a new keyword, and distinctUntilChanged skips a keyword equal to the last one
        // that passed, so reselecting the same keyword triggers no new search.
        val debouncedStream = keywordLiveData.asFlow().debounce(timeoutMillis = 500L).distinctUntilChanged()
        debouncedStream.onEach { query ->
            selectedPosition.value = null
            // The selection is still cleared for an empty keyword, but no request is made.
            if (query.isEmpty()) return@onEach
            fetchAutoComplete(query)
            getSearchTotalCount(query)
            // True when no floctypes parameter is given and the home screen is "SUPER", or when
            // floctypes is exactly "4" or "2,4". Example: floctypes "2" gives false whatever the
            // home screen is.
            val isSuperSearch = (queryParams["floctypes"] == null && appPreference.getHomeScreenType() == "SUPER") || queryParams["floctypes"] == "4" || queryParams["floctypes"] == "2,4"
            // Rebuilds the section map before the search starts; the section builder is chosen by
            // isGlobalMode first and the super flag second.
            loadCategoryPageSection(keywordSource = keywordLiveData.value ?: "", searchType = isSuperSearch, searchMode = isGlobalMode)
            // Clears the previous keyword's products, paging and scroll position before the new
            // search sets its loading flags.
            resetPageState()
            // selectedPosition was cleared at the top of this block, so on this path the page is
            // passed as null.
            fetchSearchResults(isSuper = isSuperSearch, page = selectedPosition.value, keyword = query)
        }.launchIn(scope = viewModelScope)
        // True only when the saved address has a location id above 0.
        hasLocation.value = ValueUtils.toIntOrZero(userSession.getAddress()?.locationId) > 0
        viewModelScope.launch { fetchPopularKeyword() }
        viewModelScope.launch(block = FetchPopularCategoryCoroutine(this))
        addressState.value = userSession.getAddress() ?: CustomerAddress()
        val mode = appPreference.getHomeScreenType()
        // Any home screen type other than the three listed, including none, maps to CartMode.NONE.
        searchMode.value = when (mode) {
            "GLOBAL" -> CartMode.GLOBAL
            "SUPER" -> CartMode.SUPER
            "INSTANT" -> CartMode.INSTANT
            else -> CartMode.NONE
        }
    }

    /**
     * Runs callback at once when login is not required. When it is, the callback runs only if the
     * customer info exists and its isTwentyOne is true; otherwise a dialog event carrying
     * nextEvent is posted instead, and the callback is not run.
     */
    fun runIfLoggedIn(requiredLogin: Boolean, nextEvent: SearchEvent, callback: () -> Unit) {
        val isLoggedIn = userSession.getCustomerInfo()?.isTwentyOne ?: false
        if (requiredLogin) {
            if (isLoggedIn) callback() else eventState.value = PinTitleCoroutine.ShowDialog(nextEvent = nextEvent)
        } else {
            callback()
        }
    }

    /**
     * Shows Loading and fetches suggestions for the primary location. A failure becomes Fail with
     * the error message (empty when null), an empty list becomes Empty, and anything else becomes
     * Success; the last two carry the keyword they answer.
     */
    fun fetchAutoComplete(keyword: String) {
        // Returns before touching the state, so autocomplete keeps its previous value while there
        // is no location.
        if (primaryLocationId == 0) return
        autoCompleteState.value = AutoCompleteState.Loading
        autoCompleteJob?.cancel()
        autoCompleteJob = viewModelScope.launch {
            autoCompleteRepository.fetchSuggestions(keyword, primaryLocationId).fold(onFailure = { error -> autoCompleteState.value = AutoCompleteState.Fail(error.message ?: "") }, onSuccess = { suggestions ->
                if (suggestions.isEmpty()) autoCompleteState.value = AutoCompleteState.Empty(keyword)
                else autoCompleteState.value = AutoCompleteState.Success(suggestions, keyword)
            })
        }
    }

    /**
     * Reloads one cross-sell section with the given product ids. With keyword true it runs only
     * when page and query equal the last ones loaded, so a removal refreshes the section the
     * product came from and is ignored otherwise. Example: after an add at row 3 for "susu", a
     * removal at row 3 for "susu" reloads and one at row 5 does nothing. With keyword false it
     * always runs and records page and query.
     */
    fun loadCategoryPage(query: String?, productIds: String?, includeRecommendations: Boolean, page: Int, keyword: Boolean) {
        // lastPosition starts as null, so a call with keyword true before any reload returns here.
        if (keyword && (lastPosition != page || lastKeyword != query)) return
        lastPosition = page
        lastKeyword = query
        viewModelScope.launch { getCrossSellProduct(includeRecommendations, productIds.orEmpty(), page, query.orEmpty()) }
    }

    fun loadCategoryPageSection(keywordSource: String, searchType: Boolean, searchMode: Boolean) {
        // Replaces the map rather than clearing it, so a holder of the old map keeps the old
        // sections.
        itemSelectionMap = linkedMapOf<SearchModeData, Boolean>().apply {
            buildSections(keyword = keywordSource, type = searchType, mode = searchMode).forEach { put(key = it, value = false) }
        }
    }

    /**
     * Starts a product search for keyword, marking the page as loading and clearing any earlier
     * error before the request runs.
     */
    fun fetchSearchResults(isSuper: Boolean?, page: Int?, keyword: String) {
        suggestionJob?.cancel()
        searchProductState = searchProductState.copy(isLoadingProducts = true, isErrorLoadingProducts = false)
        pageUiStateLiveData.value = searchProductState
        val payload = mutableMapOf<String, String>()
        // Copies queryParams into a new map, so reassigning queryParams later does not change a
        // search already launched.
        payload.putAll(from = queryParams)
        suggestionJob = viewModelScope.launch { loadProducts(this@SearchProductViewModel, payload, keyword, page, isSuper) }
    }

    /**
     * Sets the source before the keyword, so the source is already in place when the keyword
     * reaches the debounced stream.
     */
    fun selectSuggestion(keyword: String, source: SearchSource?) {
        suggestionSelection.value = source
        keywordLiveData.value = keyword
    }

    fun resetPageState() {
        // A new LazyListState puts the list back at the top. Only the field changes here;
        // pageUiStateLiveData is republished by fetchSearchResults.
        searchProductState = searchProductState.copy(isLoadingProducts = false, isErrorLoadingProducts = false, hasNextProducts = false, isLoadMoreData = false, products = ProductData(), scrollState = LazyListState(), totalElement = 0)
        listState.value = ProductListState.IdleState
    }

    /**
     * Callers pass a product id as position. The compare-and-set loop repeats only when another
     * writer changes searchUiState between the read and the set; the new value does not depend on
     * the old one.
     */
    fun updateProductQuantity(position: Int, isSuperSearch: Boolean) {
        while (true) {
            val current = searchUiState.value
            if (searchUiState.compareAndSet(current, BottomSheetState.VelviVel(VelviVelBottomSheetState(visible = true, productId = position, isSuper = isSuperSearch))))
                break
        }
    }

    /**
     * type "ADD" adds, "EDIT" edits, and any other value removes. rowIdx acts as the section
     * page and modeName as its query when the section reloads.
     */
    fun updateCart(type: String, changeCartParam: ChangeCartParam, variantParam: ProductDataModel, productWeightDataModel: ProductWeightDataModel, orderSettingDataModel: OrderSettingDataModel, rowIdx: Int, updateOldCart: Boolean = false, modeName: String? = null) {
        // Reset first, so an earlier AddedEvent or ErrorEvent is not the current value while this
        // request runs.
        cartActionResult.value = AddToCartEvent.CancelEvent
        viewModelScope.launch {
            // Stored before the request so the productVariant path below can build its filter
            // string and recommendation flag from this product.
            searchResult.value = ArrayUtils.toProductUiModel(data = variantParam)
            // A missing max weight or max volume becomes 0 here, whereas updateSuperCart falls
            // back to fixed defaults.
            val maxWeight = ValueUtils.toDoubleOrZero(input = orderSettingDataModel.maxWeight)
            val maxVolume = ValueUtils.toLongOrZero(input = orderSettingDataModel.maxVolume)
            // The check runs against the instant cart items only when the cart state is
            // LoadedCart; otherwise null is passed as the cart items.
            if (cartRepository.isWithinWeightLimit(productItem = productWeightDataModel, weightLimitKg = maxWeight, pointLimit = maxVolume, cartItems = (cartState.value as? CartState.LoadedCart)?.instantCart)) {
                when (type) {
                    "ADD" -> {
                        val outcome = cartRepository.addToCart(changeCartParam = changeCartParam, id = "srp")
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, false)
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                            val nextPage = payload.bottomSheetNextPage
                            if (nextPage.isNotBlank()) {
                                // productVariant reloads the cart count and opens the variant
                                // sheet for this product; "modifier" opens the modifier sheet
                                // instead. Any other non-blank value does nothing more.
                                if (nextPage == "productVariant") {
                                    reloadCartCount(viewModel = this@SearchProductViewModel)
                                    loadSearchPage(viewModel = this@SearchProductViewModel, query = joinSelectedFilters(viewModel = this@SearchProductViewModel), dataJobParam = variantParam.productId, includeRecommendations = hasPositiveStockItem(viewModel = this@SearchProductViewModel), isFileUpload = changeCartParam.isSuper)
                                } else if (nextPage == "modifier") {
                                    updateProductQuantity(position = variantParam.productId, isSuperSearch = false)
                                }
                            } else if (!updateOldCart) {
                                // The set holds only products added from one section. Example:
                                // adding products 7 and 9 in row 2 for "susu" sends "7,9"; adding
                                // 11 in row 3 first clears the set and sends "11".
                                if (lastPosition == null || lastPosition != rowIdx || lastKeyword != modeName) selectedProductIds.clear()
                                selectedProductIds.add(variantParam.productId.toString())
                                // keyword false makes loadCategoryPage always run and record row
                                // and query for later removals. The instant cart reloads without
                                // recommendations.
                                loadCategoryPage(query = modeName, productIds = selectedProductIds.joinToString(","), includeRecommendations = false, page = rowIdx, keyword = false)
                            }
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                    "EDIT" -> {
                        // Same flow as ADD, except that a blank next page leads to no section
                        // reload, and the modifier step reacts to "modifierItem".
                        val outcome = cartRepository.updateCart(changeCartParam = changeCartParam, id = "srp")
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, false)
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                            val nextPage = payload.bottomSheetNextPage
                            if (nextPage.isNotBlank()) {
                                if (nextPage == "productVariant") {
                                    reloadCartCount(viewModel = this@SearchProductViewModel)
                                    loadSearchPage(viewModel = this@SearchProductViewModel, query = joinSelectedFilters(viewModel = this@SearchProductViewModel), dataJobParam = variantParam.productId, includeRecommendations = hasPositiveStockItem(viewModel = this@SearchProductViewModel), isFileUpload = changeCartParam.isSuper)
                                } else if (nextPage == "modifierItem") {
                                    // Opens the modifier item sheet listing the instant cart's
                                    // items.
                                    updateProductState(viewModel = this@SearchProductViewModel, product = ArrayUtils.toProductUiModel(data = variantParam), isSuper = false)
                                }
                            }
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                    else -> {
                        // Any other type takes the product out of the cart
                        val bottomSheet = searchUiStateFlow.value as BottomSheetState
                        // The removal carries the pwpCampaignId of the bottom sheet currently
                        // shown.
                        val removeParam = changeCartParam.copy(pwpCampaignId = bottomSheet.pwpCampaignId)
                        val customerId = userSession.getCustomerInfo()?.customerId
                        ValueUtils.toIntOrZero(input = customerId)
                        // isProcessed is false for the instant cart and true in updateSuperCart.
                        val outcome = cartRepository.deleteCartNotProcessed(changeCartParam = removeParam, isProcessed = false)
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, true)
                            selectedProductIds.remove(removeParam.productId.toString())
                            if (!updateOldCart) {
                                // keyword true: the section reloads only if this row and query are
                                // the last ones loaded.
                                loadCategoryPage(query = modeName, productIds = selectedProductIds.joinToString(","), includeRecommendations = false, page = rowIdx, keyword = true)
                            }
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                }
            } else {
                // The weight or volume check failed, so nothing is sent; the fixed message is
                // posted and the bottom bar is still refreshed.
                cartActionResult.value = AddToCartEvent.ErrorEvent("Keranjangmu keberatan, kamu tidak bisa menambah produk ini")
                publishSearchMode(viewModel = this@SearchProductViewModel)
            }
        }
    }

    /**
     * Same flow as updateCart, but against the super cart: its own add, update and limit checks,
     * isProcessed true on removal, section reloads that ask for recommendations, and sheets
     * flagged as super.
     */
    fun updateSuperCart(type: String, changeCartParam: ChangeCartParam, variantParam: ProductDataModel, productWeightDataModel: ProductWeightDataModel, orderSettingDataModel: OrderSettingDataModel, rowIdx: Int, updateOldCart: Boolean = false, modeName: String? = null) {
        cartActionResult.value = AddToCartEvent.CancelEvent
        viewModelScope.launch {
            searchResult.value = ArrayUtils.toProductUiModel(data = variantParam)
            // A missing limit falls back to 10000.0 for weight and 10000000000 for volume instead
            // of 0.
            val maxWeight = orderSettingDataModel.maxWeight ?: 10000.0
            val maxVolume = orderSettingDataModel.maxVolume ?: 10000000000L
            // Checked against the super cart items when the cart state is LoadedCart, otherwise
            // null.
            if (cartRepository.isWithinWeightLimit(productItem = productWeightDataModel, weightLimitKg = maxWeight, pointLimit = maxVolume, cartItems = (cartState.value as? CartState.LoadedCart)?.superCart)) {
                when (type) {
                    "ADD" -> {
                        val outcome = cartRepository.addToSuperCart(changeCartParam = changeCartParam, id = "srp")
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, false)
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                            val nextPage = payload.bottomSheetNextPage
                            if (nextPage.isNotBlank()) {
                                if (nextPage == "productVariant") {
                                    reloadCartCount(viewModel = this@SearchProductViewModel)
                                    loadSearchPage(viewModel = this@SearchProductViewModel, query = joinSelectedFilters(viewModel = this@SearchProductViewModel), dataJobParam = variantParam.productId, includeRecommendations = hasPositiveStockItem(viewModel = this@SearchProductViewModel), isFileUpload = changeCartParam.isSuper)
                                } else if (nextPage == "modifier") {
                                    updateProductQuantity(position = variantParam.productId, isSuperSearch = true)
                                }
                            } else if (!updateOldCart) {
                                if (lastPosition == null || lastPosition != rowIdx || lastKeyword != modeName) selectedProductIds.clear()
                                selectedProductIds.add(variantParam.productId.toString())
                                // Unlike the instant cart, this reload asks for recommendations.
                                loadCategoryPage(query = modeName, productIds = selectedProductIds.joinToString(","), includeRecommendations = true, page = rowIdx, keyword = false)
                            }
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                    "EDIT" -> {
                        val outcome = cartRepository.updateSuperCart(changeCartParam = changeCartParam, id = "srp")
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, false)
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                            val nextPage = payload.bottomSheetNextPage
                            if (nextPage.isNotBlank()) {
                                if (nextPage == "productVariant") {
                                    reloadCartCount(viewModel = this@SearchProductViewModel)
                                    loadSearchPage(viewModel = this@SearchProductViewModel, query = joinSelectedFilters(viewModel = this@SearchProductViewModel), dataJobParam = variantParam.productId, includeRecommendations = hasPositiveStockItem(viewModel = this@SearchProductViewModel), isFileUpload = changeCartParam.isSuper)
                                } else if (nextPage == "modifierItem") {
                                    updateProductState(viewModel = this@SearchProductViewModel, product = ArrayUtils.toProductUiModel(data = variantParam), isSuper = true)
                                }
                            }
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                    else -> {
                        // Any other type takes the product out of the cart
                        val bottomSheet = searchUiStateFlow.value as BottomSheetState
                        val removeParam = changeCartParam.copy(pwpCampaignId = bottomSheet.pwpCampaignId)
                        val customerId = userSession.getCustomerInfo()?.customerId
                        ValueUtils.toIntOrZero(input = customerId)
                        // isProcessed is true here, false in the instant removal.
                        val outcome = cartRepository.deleteCartNotProcessed(changeCartParam = removeParam, isProcessed = true)
                        outcome.fold(onSuccess = { payload ->
                            cartActionResult.value = AddToCartEvent.AddedEvent(payload, true)
                            selectedProductIds.remove(removeParam.productId.toString())
                            if (!updateOldCart) {
                                // Reloads only the last section loaded, with recommendations.
                                loadCategoryPage(query = modeName, productIds = selectedProductIds.joinToString(","), includeRecommendations = true, page = rowIdx, keyword = true)
                            }
                            publishSearchMode(viewModel = this@SearchProductViewModel)
                        }, onFailure = { error ->
                            cartActionResult.value = AddToCartEvent.ErrorEvent(extractErrorMessage(error))
                        })
                    }
                }
            } else {
                // Same fixed error as the instant cart when the limit check fails.
                cartActionResult.value = AddToCartEvent.ErrorEvent("Keranjangmu keberatan, kamu tidak bisa menambah produk ini")
                publishSearchMode(viewModel = this@SearchProductViewModel)
            }
        }
    }

    companion object {
        /**
         * Opens the variant sheet data load for product dataJobParam. Callers pass
         * changeCartParam.isSuper as isFileUpload, which picks the megahub location id over the
         * regular one; a missing id becomes 0.
         */
        fun loadSearchPage(viewModel: SearchProductViewModel, query: String, dataJobParam: Int, includeRecommendations: Boolean, isFileUpload: Boolean) {
            val address = viewModel.userSession.getAddress()
            val locationId = if (isFileUpload) ValueUtils.toIntOrZero(address?.locationMegahubId) else ValueUtils.toIntOrZero(address?.locationId)
            viewModel.viewModelScope.launch { viewModel.getVariantBottomSheetData(locationId, includeRecommendations, query, dataJobParam) }
        }

        /**
         * Collects the variants of every master variant group of the stored product into a
         * LinkedHashSet, which drops equal variants and keeps first-seen order, then joins them
         * with commas through ToStringMapper. Returns an empty string when no product is stored.
         */
        fun joinSelectedFilters(viewModel: SearchProductViewModel): String {
            val groups = LinkedHashSet<VariantItemUiModel>()
            (viewModel.searchResult.value as? ProductUiModel)?.masterVariantVariants?.forEach { groups.addAll(elements = it.variants) }
            return groups.joinToString(separator = ",", transform = ToStringMapper)
        }

        /**
         * True when any master variant of the stored product has masterVariantLevel above 0; false
         * when there is none or no stored product.
         */
        fun hasPositiveStockItem(viewModel: SearchProductViewModel): Boolean {
            val hit = (viewModel.searchResult.value as? ProductUiModel)?.masterVariants?.firstOrNull { it.masterVariantLevel > 0 }
            return hit != null
        }

        /**
         * Called only on the productVariant path, just before loadSearchPage.
         */
        fun reloadCartCount(viewModel: SearchProductViewModel) {
            showBottomSheetVariantContinuation(viewModel)
        }

        /**
         * Shows the modifier item sheet for product, listing the items of the super or instant
         * cart as summaries. The list is empty when the cart is not loaded. The loop rebuilds
         * everything and retries only when another writer changes searchUiState between the read
         * and the compare-and-set.
         */
        fun updateProductState(viewModel: SearchProductViewModel, product: ProductUiModel, isSuper: Boolean) {
            while (true) {
                val current = viewModel.searchUiState.value as BottomSheetState
                val cart = viewModel.cartState.value as? CartState.LoadedCart
                // A product weight that does not parse as a number becomes 0, and a missing limit
                // quantity becomes 0.
                val modifierProduct = VelviVelProductData(productId = product.productId, productName = product.productName, productUrlImage = product.productUrlImage, productPrice = product.productPrice, productStock = product.productStock, productFavorite = product.productFavorite, isTwentyOne = product.isTwentyOne, productInventoryDiscountId = product.productInventoryDiscountId, productDiscountPrice = product.productDiscountPrice, productDiscountPercentage = product.productDiscountPercentage, productDiscountStock = product.productDiscountStock, productDiscountDailyQuota = product.productDiscountDailyQuota, productVolume = product.productVolume, productWeight = ValueUtils.toDoubleOrZero(input = product.productWeight?.toDoubleOrNull()), astroCoin = product.astroCoin, productQuantity = product.productQuantity, limitQuantity = ValueUtils.toIntOrZero(input = product.limitQuantity), productGrammationLabel = product.productGrammationLabel, variantIds = product.variantIds, variantRelativeProductIds = product.variantRelativeProductIds)
                val source = if (isSuper) cart?.superCart else cart?.instantCart
                val cartItems = source?.map { it.toCartSummaryModel() } ?: emptyList()
                val updated = ModifierItemBottomSheetState(visible = true, product = modifierProduct, modifierVariantList = cartItems, isSuper = isSuper)
                if (viewModel.searchUiState.compareAndSet(current, BottomSheetState.ModifierItem(data = updated))) break
            }
        }

        /**
         * Refreshes the bottom bar for the current search mode; NONE is used when no mode has been
         * set.
         */
        fun publishSearchMode(viewModel: SearchProductViewModel) {
            val mode = viewModel.searchMode.value ?: CartMode.NONE
            viewModel.viewModelScope.launch { viewModel.getBottomBarInfo(mode) }
        }

        /**
         * Chooses the section list for a keyword: the first flag gives two sections, otherwise the
         * second flag picks between two three-section layouts that differ only in the fourth
         * argument of each section. Example: keyword "susu" with type true gives titles "", "susu
         * Lainnya" and "Produk Terkait".
         */
        fun buildSections(keyword: String, type: Boolean, mode: Boolean): List<SearchModeData> {
            // mode is checked first, so type is ignored when mode is true.
            if (mode) return listOf(SearchModeData(0, 1, "", null, 20), SearchModeData(2, 2, "Produk Terkait", pageSize = 20))
            return if (type) {
                listOf(SearchModeData(0, 1, "", 4, 20), SearchModeData(1, 1, "$keyword Lainnya", 1, 100, true), SearchModeData(2, 2, "Produk Terkait", 4, 20))
            } else {
                listOf(SearchModeData(0, 1, "", 1, 20), SearchModeData(1, 1, "$keyword Lainnya", 4, 100, true), SearchModeData(2, 2, "Produk Terkait", 1, 20))
            }
        }
    }
}
