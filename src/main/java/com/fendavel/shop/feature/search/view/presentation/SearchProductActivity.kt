package com.fendavel.shop.feature.search.view.presentation

import analytics.OpenScreenPrimaryProperties
import analytics.OpenScreenSecondaryProperties
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import cart.CartMode
import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import app.util2.setTransparentStatusBar
import events.ScreenEvent
import feature.FeatureModule
import feature.FeatureUi
import kotlinx.coroutines.launch
import app.message.MessageOverlay
import module.FeatureRegistry
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.ProductFilterState
import app.discount3.ProductUiModel
import result.SearchResultUiState
import app.cart.ui.SearchScreen
import app.search.BackPressCallback
import search.OpenProductDetailLambda
import app.search.SearchAnalyticsViewModel
import search.SearchCartTrackerViewModel
import search.SearchLayoutConfig
import search.SearchListViewModel
import search.UiActionHandler
import systemui.ApplySystemBarColors
import theme.AstroColors
import theme.astroSpacing
import util.ValueUtils

class SearchProductActivity : ComponentActivity() {

    internal val productViewModel: SearchProductViewModel by viewModel()
    internal val trackingViewModel: SearchCartTrackerViewModel by viewModel()
    internal val searchListViewModel: SearchListViewModel by viewModel()
    internal val searchScreenViewModel: SearchAnalyticsViewModel by viewModel()
    private val featureRegistry: FeatureRegistry by inject()
    /**
     * The registry is resolved here, while the activity is being constructed and before onCreate
     * runs. The feature UI is created once per activity instance.
     */
    private val featureUi: FeatureUi = featureRegistry.getFeature(FeatureModule::class).createUi()

    companion object {

        // This lives in the companion, so the activity is passed in explicitly to reach its
        // private view models and cart helpers. Most branches end in runIfLoggedIn, with the
        // product's isTwentyOne flag and the event itself.
        fun handleUiEvent(
            event: SearchEvent,
            searchProductActivity: SearchProductActivity,
            isDownMode: Boolean
        ) {
            when (event) {
                is SearchEvent.UpdateQuantityEvent -> {
                    // Only increases record add-to-cart analytics. Decreases skip tracking but
                    // still go through runIfLoggedIn below.
                    if (event.isIncreaseQty) {
                        // The float quantity state is converted with ValueUtils.toQuantity. The
                        // tracked model is a copy carrying that quantity, so event.productUiModel
                        // is left as it was.
                        val quantity = ValueUtils.toQuantity(event.quantityState.floatValue)
                        // When both flags are set, recommendation wins over cross-sell. The two
                        // helpers differ only in the final boolean passed to addToCart.
                        if (event.isRecommendation) {
                            searchProductActivity.addRecommendedItemToCart(
                                event.productUiModel.copy(productQuantity = quantity),
                                event.modeName ?: "",
                            )
                        } else if (event.isCrossSell) {
                            searchProductActivity.addRecommendedItemToCartTracked(
                                event.productUiModel.copy(productQuantity = quantity),
                                event.modeName ?: "",
                            )
                        } else {
                            searchProductActivity.addToCart(
                                event.productUiModel.copy(productQuantity = quantity),
                            )
                        }
                    }
                    // Analytics above has already fired before this call, whatever runIfLoggedIn
                    // then does with the lambda.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        CartUpdateLambda(
                            event = event,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.UpdateAgeAndAtcEvent -> {
                    // Unlike UpdateQuantityEvent, the model is tracked as given, with no quantity
                    // override and no increase check.
                    val productModel = event.productUiModel
                    val modeName = event.modeName
                    if (event.isRecommendation) {
                        searchProductActivity.addRecommendedItemToCart(
                            productModel,
                            modeName ?: ""
                        )
                    } else if (event.isCrossSell) {
                        searchProductActivity.addRecommendedItemToCartTracked(
                            productModel,
                            modeName ?: ""
                        )
                    } else {
                        searchProductActivity.addToCart(productModel)
                    }
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        productModel.isTwentyOne,
                        event,
                        AddProductLambda(
                            event = event,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.ProductActionEvent -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductActionLambda(
                            event = event,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.ProductItemEvent -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductItemLambda(
                            event = event,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.OpenProductDetailEvent -> {
                    val productModel = event.productUiModel
                    // Recommendation and cross-sell clicks share labels, including recomTitle in
                    // the path. Only the last flag tells them apart.
                    if (event.isRecommendation) {
                        searchProductActivity.searchScreenViewModel.trackSelectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card - recommendation",
                            "/search page - product list - recommendation ${event.recomTitle}",
                            false,
                        )
                    } else if (event.isCrossSell) {
                        searchProductActivity.searchScreenViewModel.trackSelectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card - recommendation",
                            "/search page - product list - recommendation ${event.recomTitle}",
                            true,
                        )
                    } else {
                        searchProductActivity.searchScreenViewModel.trackSelectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card",
                            "/search page - product list",
                            false,
                        )
                    }
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        productModel.isTwentyOne,
                        event,
                        OpenProductDetailLambda(
                            productModel = productModel,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.RestrictedActionEvent -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.isTwentyOne,
                        event,
                        RestrictedActionLambda(
                            event = event,
                            searchProductActivity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.FeedbackClickEvent -> {
                    // In SUPER mode the feedback goes against superLocationId; every other mode
                    // uses locationId.
                    val locationId =
                        if (searchProductActivity.productViewModel.searchModeSource.value == CartMode.SUPER) {
                            searchProductActivity.productViewModel.superLocationId
                        } else {
                            searchProductActivity.productViewModel.locationId
                        }
                    val productViewModel = searchProductActivity.productViewModel
                    // The customer id comes from the LiveData that onCreate fills from the intent,
                    // defaulting to 0 when the extra is absent.
                    val request = FeedbackDataRequest(
                        searchProductActivity.productViewModel.customerIdLiveData.value,
                        locationId,
                        "product",
                        event.feedback,
                    )
                    // This is launched on viewModelScope rather than a composition scope, so the
                    // send is tied to the view model's lifetime.
                    productViewModel.viewModelScope.launch {
                        productViewModel.sendFeedback(request)
                    }
                }

                is SearchEvent.ProductSelectEvent -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductSelectLambda(
                            event = event,
                            searchProductActivity = searchProductActivity,
                            isDownMode = isDownMode
                        )
                    )
                }

                is SearchEvent.ProductChangeEvent -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductChangeLambda(
                            event = event,
                            searchProductActivity = searchProductActivity,
                            isDownMode = isDownMode
                        )
                    )
                }

                is SearchEvent.AddTrackedProductEvent -> {
                    // This is tracked on every add, whereas UpdateTrackedQuantityEvent tracks only
                    // increases.
                    val quantity = ValueUtils.toQuantity(event.quantityState.floatValue)
                    val productModel = event.productUiModel
                    searchProductActivity.trackingViewModel.trackQuantityChange(
                        searchProductActivity.productViewModel.keywordSource.value,
                        productModel.copy(productQuantity = quantity).toProductDataModel(),
                        event.sectionName,
                        event.position,
                    )
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        AddTrackedProductLambda(
                            event = event,
                            searchProductActivity = searchProductActivity,
                            isDownMode = isDownMode
                        )
                    )
                }

                is SearchEvent.UpdateTrackedQuantityEvent -> {
                    if (event.isIncreaseQty) {
                        val quantity = ValueUtils.toQuantity(event.quantityState.floatValue)
                        val productModel = event.productUiModel
                        searchProductActivity.trackingViewModel.trackQuantityChange(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.copy(productQuantity = quantity).toProductDataModel(),
                            event.sectionName,
                            event.position,
                        )
                    }
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        UpdateTrackedQuantityLambda(
                            event = event,
                            searchProductActivity = searchProductActivity,
                            isDownMode = isDownMode
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun addToCart(productModel: ProductUiModel) {
        searchScreenViewModel.addToCart(
            productViewModel.keywordSource.value,
            productModel.toProductDataModel(),
            "click add to cart on product card",
            "/search page - product list",
            false
        )
    }

    /**
     * This is the cross-sell variant. It uses the same labels as addRecommendedItemToCart and
     * differs only by passing true.
     */
    private fun addRecommendedItemToCartTracked(productModel: ProductUiModel, modeName: String) {
        searchScreenViewModel.addToCart(
            productViewModel.keywordSource.value,
            productModel.toProductDataModel(),
            "click add to cart on product card - recommendation",
            "/search page - product list - recommendation $modeName",
            true
        )
    }

    private fun addRecommendedItemToCart(productModel: ProductUiModel, modeName: String) {
        searchScreenViewModel.addToCart(
            productViewModel.keywordSource.value,
            productModel.toProductDataModel(),
            "click add to cart on product card - recommendation",
            "/search page - product list - recommendation $modeName",
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // openScreen is sent to both trackers on every onCreate, which includes recreation after a
        // configuration change.
        val analyticsRouter = searchScreenViewModel.analyticsRouter
        val isLoggedIn = searchScreenViewModel.userSession.isLoggedIn()
        // A user id that is not numeric becomes null here instead of throwing.
        val userId = searchScreenViewModel.userSession.getUserId().toIntOrNull()
        val locationId = searchScreenViewModel.getLocationId()
        val screenEvent = ScreenEvent(
            eventName = "openScreen",
            locationId = locationId,
            screenName = "search page",
            userId = userId,
            isLoggedIn = isLoggedIn,
        )
        analyticsRouter.primaryTracker.track(
            "openScreen",
            properties = OpenScreenPrimaryProperties(screenEvent)
        )
        analyticsRouter.secondaryTracker.track(
            "openScreen",
            properties = OpenScreenSecondaryProperties(screenEvent)
        )
        // This must be set before the content is composed, because feedback requests read it. A
        // missing extra gives 0.
        productViewModel.customerIdLiveData.value = intent.getIntExtra("customer_id", 0)
        // This is null when the extra is absent.
        searchScreenViewModel.entryPoint.value = intent.getStringExtra("entryPoint")
        setContent {
            val autoCompleteState by productViewModel.autoCompleteFlow.collectAsStateWithLifecycle()
            val recommendationList = productViewModel.recommendationFlow.collectAsStateWithLifecycle()
            val cartResponse by productViewModel.cartStateFlow.collectAsStateWithLifecycle()
            val cartActionState = productViewModel.cartActionSource.observeAsState()
            val pageUiState = productViewModel.pageStateSource.collectAsStateWithLifecycle()
            val filterOptionState by productViewModel.filterStateFlow.collectAsStateWithLifecycle()
            val sortOptionState by productViewModel.sortStateFlow.collectAsStateWithLifecycle()
            val addressState by productViewModel.addressStateFlow.collectAsStateWithLifecycle()
            val showDialog = remember { mutableStateOf(false) }
            val searchBarState by productViewModel.searchBarSource.observeAsState(SearchBarState.Default)
            val isSearchEnabled by productViewModel.searchEnabledSource.observeAsState(true)
            val searchState = searchListViewModel.searchResultSource.observeAsState(SearchResultUiState())
            val keywordSource = productViewModel.keywordSource.observeAsState("")
            val mode by productViewModel.searchModeSource.observeAsState(CartMode.NONE)
            val layoutConfig by productViewModel.layoutConfigSource.observeAsState(SearchLayoutConfig(0))
            val voucherState = productViewModel.voucherStateSource.observeAsState()
            val showAddressSheet = remember { mutableStateOf(false) }
            // These id sets are handed to the impression handlers below. They are replaced with
            // new empty sets whenever the recommendation list changes.
            val searchedProductIds = remember { mutableStateOf(LinkedHashSet<String>()) }
            val crossSellIds = remember { mutableStateOf(LinkedHashSet<String>()) }
            val recommendedIds = remember { mutableStateOf(LinkedHashSet<String>()) }
            val showAddToCartSnackBar = remember { mutableStateOf("") }
            val productFilterState by productViewModel.productFilterSource.observeAsState(ProductFilterState())
            ApplySystemBarColors(AstroColors)
            val listingSpace = astroSpacing.listing.itemGap.dp
            val featureState = productViewModel.featureStateFlow.collectAsStateWithLifecycle()
            val promotionState by productViewModel.promotionFlow.collectAsStateWithLifecycle()
            // Keying remember on the current feature value rebuilds the derived state each time
            // the feature flow emits.
            val isFeatureVisible = remember(featureState.value) {
                derivedStateOf(FeatureVisibleSelector(featureState))
            }
            val featurePopupState = remember(featureState.value) {
                derivedStateOf(FeaturePopupSelector(featureState))
            }
            val featureSheetState = remember(featureState.value) {
                derivedStateOf(FeatureSheetSelector(featureState))
            }

            // This runs on first composition and again for each new recommendation value, so all
            // three id sets start empty for that list.
            LaunchedEffect(recommendationList.value) {
                searchedProductIds.value = LinkedHashSet()
                crossSellIds.value = LinkedHashSet()
                recommendedIds.value = LinkedHashSet()
            }
            // A cart action is shown only if it carries a message; the snackbar text is copied
            // into local state.
            LaunchedEffect(cartActionState.value) {
                cartActionState.value?.let { showAddToCartSnackBar.value = it.message }
            }

            // The banner is shown during composition and the text is cleared straight away, so the
            // next recomposition skips it. A repeat message needs a new cartActionState value to
            // reappear.
            if (showAddToCartSnackBar.value.isNotBlank()) {
                MessageOverlay.showBannerMessage(
                    showAddToCartSnackBar.value,
                    0,
                    PaddingValues(bottom = 32.dp)
                )
                showAddToCartSnackBar.value = ""
            }

            // This re-runs on each keyword change, with the listing item gap in dp.
            LaunchedEffect(keywordSource.value) {
                searchScreenViewModel.onKeywordChanged(keywordSource.value, listingSpace)
            }
            // Search-result tracking fires once per distinct result value, not on every
            // recomposition.
            LaunchedEffect(searchState.value.productSearchQueryResult) {
                searchScreenViewModel.trackSearchResult(searchState.value.productSearchQueryResult)
            }
            LaunchedEffect(searchState.value.searchKeywordResult) {
                searchScreenViewModel.trackAutoComplete(searchState.value.searchKeywordResult)
            }

            SearchScreen(
                searchBarState = searchBarState,
                productFilterState = productFilterState,
                autoCompleteState = autoCompleteState,
                cartState = cartResponse,
                pageUiState = pageUiState.value,
                filterState = filterOptionState,
                sortState = sortOptionState,
                searchResultState = searchState.value,
                promotionState = promotionState,
                isFeatureVisible = isFeatureVisible.value,
                onAddressClick = AddressClickHandler(this, showAddressSheet),
                customerAddress = addressState,
                onVoucherClick = VoucherClickHandler(this, voucherState),
                onBackClick = BackClickHandler(this),
                onSearchClick = SearchClickHandler(this),
                onFilterClick = FilterClickHandler(this),
                onSortClick = SortClickHandler(this),
                onClearClick = ClearClickHandler(this),
                onVoucherApplied = VoucherAppliedHandler(this, voucherState),
                isAddressSheetVisible = showAddressSheet.value,
                onAddressSheetDismiss = remember(showAddressSheet) {
                    // remember keyed on the state holder keeps the same handler instance across
                    // recompositions.
                    AddressSheetDismissHandler(showAddressSheet)
                },
                isSearchEnabled = isSearchEnabled,
                onProductImpression = ProductImpressionHandler(this, searchedProductIds),
                onProductClick = ProductClickHandler(this),
                onShowDialog = remember(showDialog) { ShowDialogHandler(showDialog) },
                onCrossSellImpression = CrossSellImpressionHandler(this, crossSellIds),
                onRecommendationImpression = RecommendationImpressionHandler(this, recommendedIds),
                onLoadMore = LoadMoreHandler(this),
                onRetry = RetryHandler(this),
                onKeywordChange = KeywordChangeHandler(this),
                onKeywordSubmit = KeywordSubmitHandler(this),
                onSuggestionClick = SuggestionClickHandler(this),
                onCartClick = CartClickHandler(this),
                onLoginClick = LoginClickHandler(this),
                onCategoryClick = CategoryClickHandler(this),
                layoutConfig = layoutConfig,
                voucherState = voucherState.value,
                cartMode = mode,
                onModeChange = ModeChangeHandler(this),
            )
            // Visibility is read from the same popup state that is passed as content, so both
            // always come from one snapshot.
            featureUi.PopupContent(
                Modifier,
                featurePopupState.value.isVisible,
                featurePopupState.value,
                FeaturePopupActionHandler(
                    showAddressSheet,
                    pageUiState,
                    featurePopupState,
                    voucherState,
                    this
                ),
            )
            // The sheet and popup action handlers share showAddressSheet with SearchScreen, so
            // either can open the address sheet.
            featureUi.SheetContent(
                Modifier,
                featureSheetState.value,
                FeatureSheetActionHandler(
                    showAddressSheet,
                    featureSheetState,
                    pageUiState,
                    voucherState,
                    this
                ),
            )
            SearchInfoSheet(remember(showAddressSheet) { AddressSheetCloseHandler(showAddressSheet) })
            SearchConfirmationDialog(
                showDialog.value,
                ConfirmationHandler(this, voucherState),
                remember(showDialog) { DialogVisibilityHandler(showDialog) },
            )
            SearchFeedbackHost()
        }

        // Observers are bound to the activity lifecycle and registered after setContent. Callbacks
        // arrive only while the activity is at least started.
        productViewModel.uiActionSource.observe(this, Observer(UiActionHandler(this)))
        productViewModel.cartMessageSource.observe(this, Observer(CartMessageHandler(this)))
        // Registering with the activity as lifecycle owner removes the callback when the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onResume() {
        super.onResume()
        setTransparentStatusBar()
        val viewModel = productViewModel
        // The page state goes back to Idle on every resume, including the first one after
        // onCreate.
        viewModel.mutablePageState.value = PageUiState.Idle
        // Initial data is reloaded on every resume, so coming back from another screen refreshes
        // the page.
        viewModel.viewModelScope.launch {
            viewModel.loadInitialData()
        }
        // This runs once the coroutine has been started, not after loadInitialData completes.
        productViewModel.resetPageState()
    }
}
