/*
 * Runs the product search screen. Koin supplies four view models and a PortalNavigator, whose
 * FeatureScreen hub provides popup and sheet content. onCreate logs a screen-open event to
 * Firebase and Mixpanel, then copies two intent extras into the view models. It then builds the
 * Compose UI from the view models' flows and LiveData, and registers LiveData observers and a back
 * handler. The companion's handleUiEvent receives SearchEvents, logs analytics for some of them,
 * and passes each one to productViewModel.runIfLoggedIn with a handler object for its type.
 * onResume resets the banner state and fetches order settings again.
 */
package com.fendavel.shop.feature.search.view.presentation

import analytics.CommonPropertyModel
import app.analytics.events.ScreenOpenEvent
import app.analytics.events.ScreenViewEvent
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
import app.navigation.FeatureScreen
import app.navigation.ScreenContent
import kotlinx.coroutines.launch
import app.message.MessageOverlay
import portal.PortalNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.discount3.BottomBarInfo
import app.discount3.ProductUiModel
import filter.FilterUiState
import mapper.toProductDataModel
import app.cart.ui.SearchScreen
import app.search.BackPressCallback
import app.search.SubscribeClickAction
import app.search.SearchAnalyticsViewModel
import app.search.SearchAnalyticsViewModel2 as SearchCartTrackerViewModel
import app.search.SearchProductState
import app.search.SearchFilterViewModel as SearchListViewModel
import app.search.ToastOnEvent
import search.UiActionHandler
import app.search.BottomSheetState as SearchBarState
import systemui.ApplySystemBarColors
import theme.AstroColors
import theme.ChipDimens
import util.ValueUtils

class SearchProductActivity : ComponentActivity() {

    /**
     * The four view models are resolved lazily by Koin on first access. They are internal, so the
     * companion's handleUiEvent and the handler objects built with this activity can read them.
     */
    internal val productViewModel: SearchProductViewModel by viewModel()
    internal val trackingViewModel: SearchCartTrackerViewModel by viewModel()
    internal val searchListViewModel: SearchListViewModel by viewModel()
    internal val searchScreenViewModel: SearchAnalyticsViewModel by viewModel()
    /**
     * Property initializers run top to bottom, so koinLazy must stay above featureRegistry and
     * featureUi. If the order changed, featureRegistry would read koinLazy before it is assigned.
     */
    internal val koinLazy: Lazy<PortalNavigator> = inject()
    private val featureRegistry: PortalNavigator by koinLazy
    /**
     * This is a plain initializer, so it runs while the activity is constructed, before onCreate.
     * Reading featureRegistry here forces the Koin lookup at that moment.
     */
    private val featureUi: ScreenContent = featureRegistry.requireHub(FeatureScreen::class).featureState

    companion object {

        /**
         * The activity is passed in as a parameter. Because the companion sits inside the class,
         * it can still call the activity's private add-to-cart helpers. Every branch except
         * feedback hands the event to productViewModel.runIfLoggedIn, together with an isTwentyOne
         * flag and a handler built for that event. isDownMode is used only by the modifier and
         * variant branches. Event types not listed here fall into the empty else and are ignored.
         */
        fun handleUiEvent(
            event: SearchEvent,
            searchProductActivity: SearchProductActivity,
            isDownMode: Boolean
        ) {
            when (event) {
                is SearchEvent.UpdateQuantityEvent -> {
                    // Only quantity increases are logged as add-to-cart. The runIfLoggedIn call
                    // below runs for both increases and decreases.
                    if (event.isIncreaseQty) {
                        // The tracked model is a copy carrying the quantity of the change, so
                        // event.productUiModel is left as it was.
                        val quantity = ValueUtils.toIntOrZero(event.changeCartParam.productQuantity)
                        // isRecommendation is checked first, so an event with both flags set is
                        // logged as a recommendation with a last argument of false. Only
                        // isCrossSell on its own leads to addRecommendedItemToCartTracked, which
                        // passes true.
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
                    // The CartUpdateLambda receives the whole event, not the copied model used for
                    // tracking.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        CartUpdateLambda(
                            event = event,
                            activity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.UpdateAgeAndAtcEvent -> {
                    // Unlike UpdateQuantityEvent, this branch logs on every event. It sends the
                    // product model unchanged, with the model's own productQuantity rather than
                    // the quantity of the change.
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
                            activity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.UpdateCartEventCs -> {
                    // This branch and AtcEventCsWidget log nothing here and go straight to
                    // runIfLoggedIn.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductActionLambda2(
                            event = event,
                            activity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.AtcEventCsWidget -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        AddToCartLambda(
                            event = event,
                            activity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.OpenProductDetailEvent -> {
                    val productModel = event.productUiModel
                    // keywordSource.value is passed as it is and may be null, while the variant
                    // branches turn null into an empty string. Recommendation and cross-sell
                    // clicks send the same label and path and differ only in the last flag.
                    if (event.isRecommendation) {
                        searchProductActivity.searchScreenViewModel.selectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card - recommendation",
                            "/search page - product list - recommendation ${event.recomTitle}",
                            false,
                        )
                    } else if (event.isCrossSell) {
                        searchProductActivity.searchScreenViewModel.selectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card - recommendation",
                            "/search page - product list - recommendation ${event.recomTitle}",
                            true,
                        )
                    } else {
                        searchProductActivity.searchScreenViewModel.selectItem(
                            searchProductActivity.productViewModel.keywordSource.value,
                            productModel.toProductDataModel(),
                            "click product card",
                            "/search page - product list",
                            false,
                        )
                    }
                    // SubscribeClickAction receives only the product model, not the event.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        productModel.isTwentyOne,
                        event,
                        SubscribeClickAction(
                            activity = searchProductActivity,
                            product = productModel
                        )
                    )
                }

                is SearchEvent.FavoriteClickEvent -> {
                    // Favorite events use their own isTwentyOneItem flag instead of reading the
                    // flag from a product model.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.isTwentyOneItem,
                        event,
                        FavoriteToggleAction(
                            favoriteItem = event,
                            activity = searchProductActivity
                        )
                    )
                }

                is SearchEvent.FeedbackClickEvent -> {
                    // Only CartMode.SUPER uses secondaryLocationId. Any other mode, including a
                    // null mode before the LiveData has a value, uses primaryLocationId.
                    val locationId =
                        if (searchProductActivity.productViewModel.searchModeSource.value == CartMode.SUPER) {
                            searchProductActivity.productViewModel.secondaryLocationId
                        } else {
                            searchProductActivity.productViewModel.primaryLocationId
                        }
                    val productViewModel = searchProductActivity.productViewModel
                    // The customer id is read from customerIdLiveData, which onCreate fills from
                    // the customer_id extra. An intent without that extra yields 0.
                    val request = FeedbackDataRequest(
                        searchProductActivity.productViewModel.customerIdLiveData.value,
                        locationId,
                        "product",
                        event.feedback,
                    )
                    // The request is launched in the view model's scope, so its lifetime follows
                    // the view model, not the composition. This is the one branch that skips
                    // runIfLoggedIn.
                    productViewModel.viewModelScope.launch {
                        submitFeedbackContinuation(productViewModel, request)
                    }
                }

                is SearchEvent.AtcEventModifier -> {
                    // isDownMode is forwarded as fromVariant here and in the
                    // UpdateCartEventModifier branch.
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        AddToCartAction(
                            cartItem = event,
                            activity = searchProductActivity,
                            fromVariant = isDownMode
                        )
                    )
                }

                is SearchEvent.UpdateCartEventModifier -> {
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        EditCartAction(
                            cartItem = event,
                            activity = searchProductActivity,
                            fromVariant = isDownMode
                        )
                    )
                }

                is SearchEvent.AtcEventVariant -> {
                    // This is tracked on every add, whereas UpdateCartEventVariant tracks only
                    // increases.
                    val quantity = ValueUtils.toIntOrZero(event.changeCartParam.productQuantity)
                    val productModel = event.productUiModel
                    // A null keyword is tracked as an empty string. The tracked model carries the
                    // change's quantity, while event.productUiModel goes unchanged to the action
                    // below.
                    searchProductActivity.trackingViewModel.trackAddToCart(
                        searchProductActivity.productViewModel.keywordSource.value ?: "",
                        productModel.copy(productQuantity = quantity).toProductDataModel(),
                        event.recomTitle,
                        event.variantName,
                    )
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        AddToCartAction2(
                            cartItem = event,
                            activity = searchProductActivity,
                            isSuggestionBannerVisible = isDownMode
                        )
                    )
                }

                is SearchEvent.UpdateCartEventVariant -> {
                    // Only increases are tracked here. runIfLoggedIn below runs in both
                    // directions.
                    if (event.isIncreaseQty) {
                        val quantity = ValueUtils.toIntOrZero(event.changeCartParam.productQuantity)
                        val productModel = event.productUiModel
                        searchProductActivity.trackingViewModel.trackAddToCart(
                            searchProductActivity.productViewModel.keywordSource.value ?: "",
                            productModel.copy(productQuantity = quantity).toProductDataModel(),
                            event.recomTitle,
                            event.variantName,
                        )
                    }
                    searchProductActivity.productViewModel.runIfLoggedIn(
                        event.productUiModel.isTwentyOne,
                        event,
                        ProductActionLambda(
                            state = event,
                            activity = searchProductActivity,
                            flag = isDownMode
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The three helpers differ only in their label, path and last flag. Plain product cards use
     * "/search page - product list" with false. The recommendation helpers append the mode name to
     * the path, so a modeName of "Top picks" gives "/search page - product list - recommendation
     * Top picks". Only the Tracked helper passes true, and handleUiEvent calls it for cross-sell
     * events.
     */
    private fun addToCart(productModel: ProductUiModel) {
        searchScreenViewModel.addToCart(
            productViewModel.keywordSource.value,
            productModel.toProductDataModel(),
            "click add to cart on product card",
            "/search page - product list",
            false
        )
    }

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
        // These events fire on every onCreate, including when the activity is recreated after a
        // configuration change. The same CommonPropertyModel goes to Firebase wrapped in
        // ScreenOpenEvent and to Mixpanel wrapped in ScreenViewEvent.
        val analyticsRouter = searchScreenViewModel.analyticsRouter
        val isLoggedIn = searchScreenViewModel.userSession.isLoggedIn()
        // toIntOrNull returns null for a non-numeric id such as "abc", so the model then carries a
        // null userId.
        val userId = searchScreenViewModel.userSession.getUserId().toIntOrNull()
        val locationId = searchScreenViewModel.getLocationId()
        val screenEvent = CommonPropertyModel(
            event = "openScreen",
            locationId = locationId,
            screenName = "search page",
            userId = userId,
            loggedInStatus = isLoggedIn,
        )
        analyticsRouter.firebaseAnalytics.track(
            "openScreen",
            properties = ScreenOpenEvent(screenEvent)
        )
        analyticsRouter.mixpanelAnalyticsEngine.track(
            "openScreen",
            properties = ScreenViewEvent(screenEvent)
        )
        // A missing extra gives 0. The value is written before setContent, so the first
        // composition and later feedback requests can read it.
        productViewModel.customerIdLiveData.value = intent.getIntExtra("customer_id", 0)
        // getStringExtra returns null when the extra is absent, so entryPoint then holds null.
        searchScreenViewModel.entryPoint.value = intent.getStringExtra("entryPoint")
        setContent {
            val autoCompleteState by productViewModel.autoCompleteFlow.collectAsStateWithLifecycle()
            val recommendationList = productViewModel.recommendationFlow.collectAsStateWithLifecycle()
            val cartResponse by productViewModel.cartStateFlow.collectAsStateWithLifecycle()
            val cartActionState = productViewModel.cartActionSource.observeAsState()
            val pageUiState = productViewModel.bannerStateFlow.collectAsStateWithLifecycle()
            val filterOptionState by productViewModel.filterStateFlow.collectAsStateWithLifecycle()
            val sortOptionState by productViewModel.sortStateFlow.collectAsStateWithLifecycle()
            val addressState by productViewModel.addressStateFlow.collectAsStateWithLifecycle()
            // These flags, the id sets and the snackbar text use remember rather than
            // rememberSaveable. They start over when the activity is recreated.
            val showDialog = remember { mutableStateOf(false) }
            val searchBarState by productViewModel.emptyStateSource.observeAsState(SearchBarState())
            val isSearchEnabled by productViewModel.headerState.observeAsState(true)
            val searchState = searchListViewModel.state.observeAsState(FilterUiState())
            val keywordSource = productViewModel.keywordSource.observeAsState("")
            val mode by productViewModel.searchModeSource.observeAsState(CartMode.NONE)
            val layoutConfig by productViewModel.pageUiStateLiveData.observeAsState(SearchProductState())
            val voucherState = productViewModel.listStateSource.observeAsState(ProductListState.IdleState)
            val showAddressSheet = remember { mutableStateOf(false) }
            // Each set is wrapped in MutableState. Adding an id to a set does not trigger
            // recomposition; only replacing the whole set does, as the recommendation effect below
            // does. LinkedHashSet keeps ids in insertion order.
            val searchedProductIds = remember { mutableStateOf<MutableSet<Int>>(LinkedHashSet()) }
            val crossSellIds = remember { mutableStateOf<MutableSet<Int>>(LinkedHashSet()) }
            val recommendedIds = remember { mutableStateOf<MutableSet<Int>>(LinkedHashSet()) }
            val showAddToCartSnackBar = remember { mutableStateOf("") }
            val productFilterState by productViewModel.voucherStateSource.observeAsState(BottomBarInfo())
            ApplySystemBarColors(AstroColors)
            val listingSpace = ChipDimens.itemGap
            val featureState = productViewModel.searchUiStateFlow.collectAsStateWithLifecycle()
            val promotionState by productViewModel.productGridStateFlow.collectAsStateWithLifecycle()
            // Keyed on featureState.value, so each new value creates a new derivedStateOf. The
            // selector objects receive the State itself rather than a snapshot of its value.
            val isFeatureVisible = remember(featureState.value) {
                derivedStateOf(IsSuccessStateCheck(featureState))
            }
            val featurePopupState = remember(featureState.value) {
                derivedStateOf(FeaturePopupSelector(featureState))
            }
            val featureSheetState = remember(featureState.value) {
                derivedStateOf(FeatureSheetSelector(featureState))
            }

            // The three impression sets are replaced with empty ones whenever the recommendation
            // list value changes. The tracking effect below is keyed on the same value.
            LaunchedEffect(recommendationList.value) {
                searchedProductIds.value = LinkedHashSet()
                crossSellIds.value = LinkedHashSet()
                recommendedIds.value = LinkedHashSet()
            }
            // An added product is reported to Branch; an error's text is copied into the snackbar
            // state.
            LaunchedEffect(cartActionState.value) {
                trackBranchEvents(this@SearchProductActivity, cartActionState, showAddToCartSnackBar)
            }

            // This runs during composition. It shows the banner, then writes "" back, which
            // triggers another recomposition in which the check fails. Each non-blank message is
            // therefore shown once per write.
            if (showAddToCartSnackBar.value.isNotBlank()) {
                MessageOverlay.showBannerMessage(
                    showAddToCartSnackBar.value,
                    0,
                    PaddingValues(bottom = 32.dp)
                )
                showAddToCartSnackBar.value = ""
            }

            // A new keyword cancels any search coroutine still running for the old keyword and
            // starts a new one. listingSpace.value passes the raw value of ChipDimens.itemGap.
            LaunchedEffect(keywordSource.value) {
                keywordSearchContinuation(this@SearchProductActivity, listingSpace.value, keywordSource)
            }
            LaunchedEffect(recommendationList.value) {
                SearchResultTrackingCoroutine(this@SearchProductActivity, searchedProductIds, crossSellIds, recommendedIds, recommendationList).track()
            }
            // A filter or sort picked on the page, or cleared, loads the searched keyword's results with it.
            LaunchedEffect(searchState.value.filterChecked) {
                // When the keyword is null or empty, a filter change loads nothing. The check
                // reads the LiveData directly, not the observed keywordSource state.
                if (!productViewModel.keywordSource.value.isNullOrEmpty()) SearchFilterCoroutine(this@SearchProductActivity, searchState)
            }
            // Every new autocomplete value is logged, including repeats produced by new emissions.
            LaunchedEffect(autoCompleteState) {
                searchScreenViewModel.trackAutoComplete(autoCompleteState)
            }

            // Callback objects are created again on each recomposition, except those wrapped in
            // remember, which keep one instance per state holder. onSearchClick and onRetry both
            // receive an IgnoreAutoCorrectRef.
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
                onAddressClick = ShowSearchLambda(this, showAddressSheet),
                customerAddress = addressState,
                onVoucherClick = HandleUiEventLambda(this, voucherState),
                onBackClick = BackClickReference(this),
                onSearchClick = IgnoreAutoCorrectRef(this),
                onFilterClick = QuantityChangedHandler(this),
                onSortClick = SortSelectedHandler(this),
                onClearClick = UpdateFilterLambda(this),
                onVoucherApplied = CartChangeHandler(this, voucherState),
                isAddressSheetVisible = showAddressSheet.value,
                onAddressSheetDismiss = remember(showAddressSheet) {
                    HideSearchLambda(showAddressSheet)
                },
                isSearchEnabled = isSearchEnabled,
                onProductImpression = TrackProductViewLambda(this, searchedProductIds),
                onProductClick = TrackViewItemList(this),
                onShowDialog = remember(showDialog) { EnableFlagAction(showDialog) },
                onCrossSellImpression = ProductRecommendationTrackerTop(this, crossSellIds),
                onRecommendationImpression = ProductRecommendationTracker(this, recommendedIds),
                onLoadMore = LoadMoreHandler(this),
                onRetry = IgnoreAutoCorrectRef(this),
                onKeywordChange = SearchTextChangeHandler(this),
                onKeywordSubmit = SearchQuerySubmitHandler(this),
                onSuggestionClick = AutoCompleteClickHandler(this),
                onCartClick = SuperCartOpenAction(this),
                onLoginClick = LoginClickHandler(this),
                onCategoryClick = CategoryClickHandler(this),
                layoutConfig = layoutConfig,
                voucherState = voucherState.value,
                cartMode = mode,
                onModeChange = ModeChangeHandler(this),
            )
            // The popup's visibility comes from featurePopupState. Both feature handlers receive
            // the same showAddressSheet, pageUiState and voucherState holders that SearchScreen's
            // callbacks use.
            featureUi.showContent(
                Modifier,
                featurePopupState.value.visible,
                featurePopupState.value,
                SearchEventHandler(
                    showAddressSheet,
                    pageUiState,
                    featurePopupState,
                    voucherState,
                    this
                ),
            )
            featureUi.showDetail(
                Modifier,
                featureSheetState.value,
                SearchEventHandler2(
                    showAddressSheet,
                    featureSheetState,
                    pageUiState,
                    voucherState,
                    this
                ),
            )
            // The sheet is dismissed through the same HideSearchLambda type that the address sheet
            // uses, remembered per showAddressSheet.
            SearchInfoSheet(remember(showAddressSheet) { HideSearchLambda(showAddressSheet) })
            // The dialog's visibility comes from showDialog. Its confirm action gets voucherState,
            // and SetFlagAction changes showDialog on dismiss.
            SearchConfirmationDialog(
                showDialog.value,
                SearchEventLambda(this, voucherState),
                remember(showDialog) { SetFlagAction(showDialog) },
            )
            SearchFeedbackHost()
        }

        // These observers are registered after setContent, with the activity as lifecycle owner.
        // LiveData delivers values only while the activity is started and removes the observers
        // when it is destroyed. The back callback is likewise active only while the activity is
        // started.
        productViewModel.eventStateSource.observe(this, Observer(UiActionHandler(this)))
        productViewModel.pageStateSource.observe(this, Observer(ToastOnEvent(this)))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens. bannerState is set to
        // OrderSettingIdle before the fetch is launched, so any earlier order-setting state is
        // replaced first.
        setTransparentStatusBar()
        val viewModel = productViewModel
        viewModel.bannerState.value = OrderSettingState.OrderSettingIdle
        // viewModelScope dispatches on Dispatchers.Main.immediate. Called from onResume on the
        // main thread, the fetch starts at once and runs until its first suspension, before
        // resetPageState below is called.
        viewModel.viewModelScope.launch {
            FetchOrderSettingCoroutine(viewModel).run()
        }
        productViewModel.resetPageState()
    }
}
