/*
 * Turns the view model's section LiveData, paged-products StateFlow and cart StateFlow into
 * Compose state for DynamicLandingPageBody. After setting the content, onCreate starts loading the
 * components for the slug. Card, cart and title taps go to reference handlers that wrap this
 * activity or its view model. handleEvent sends banner and masthead links to the deeplink
 * navigator and loads a tab's products when it is tapped.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.analytics3.DynamicLandingPageViewModel
import app.analytics3.GetDlpComponentsCoroutine
import app.analytics3.GetTabbingDataCoroutine
import app.analytics3.ProductCardAnalytics
import app.cart.compose.DynamicLandingPageBody
import app.home.state.HomeAction
import app.home.state.ProductsState
import app.home.state.UiEffect
import app.home.toCartItemModel
import app.portal.deeplink.DeeplinkNavigator
import app.toolbar.TopNavigationBar
import com.fendavel.shop.data.cart.model.toCartDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import presentation.CartUtilState
import theme.AppTheme

/**
 * The promo landing page of the "slug" extra (storeapp://promo/{slug}): its mastheads, banners,
 * articles, product carousels and product tabs; a card opens its product, adds to the cart or makes a favourite.
 */
class DynamicLandingPageActivity : ComponentActivity() {
    /**
     * Koin's viewModel delegate scopes it to this activity, so it survives configuration changes.
     * All loading below goes through it.
     */
    val viewModel: DynamicLandingPageViewModel by viewModel()
    /**
     * Only openLink uses this.
     */
    private val deeplinkNavigator: DeeplinkNavigator by inject()
    /**
     * Koin's inject returns a Lazy, so the navigator is resolved only when .value is first read.
     */
    val scopeService = inject<PortalNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty slug, and that is still passed to the components load.
        val slug = intent.getStringExtra("slug").orEmpty()

        setContent {
            AppTheme {
                // Shows UiEffect.Loading until the LiveData emits its first value.
                val sectionState by viewModel.favoriteStateView.observeAsState(UiEffect.Loading)
                val productsState by viewModel.productDetailStateView.collectAsState()
                // This is kept as a State, not delegated with by, so the derivedStateOf below
                // reads .value inside its block and tracks changes.
                val cartUtilState = viewModel.cartUtilStateView.collectAsState()
                // Passed to the body as textState. The top bar shows whatever it holds, starting
                // empty.
                val title = remember { mutableStateOf("") }
                // Keyed on productsState, so each new state gives a new flow to collect. Any state
                // other than Success gives empty PagingData, so the list shows nothing instead of
                // old items.
                val products = remember(productsState) {
                    (productsState as? ProductsState.Success)?.products ?: flowOf(PagingData.empty<ProductDataModel>())
                }.collectAsLazyPagingItems()
                // derivedStateOf recomputes only when the cart state changes. A cart that is not
                // Success, or has null items, becomes an empty list. Each item is mapped to a
                // CartDataModel first and then to a cart item model.
                val cartItems = remember {
                    derivedStateOf {
                        (cartUtilState.value as? CartUtilState.Success)?.cartData?.cartItems.orEmpty()
                            .map { toCartItemModel(it.toCartDataModel()) }
                    }
                }
                // True while the paging refresh is loading. It is passed to the body as
                // cartLoading.
                val productsLoading = remember(products) {
                    derivedStateOf { products.loadState.refresh is LoadState.Loading }
                }
                // The top bar's back button goes through the activity's OnBackPressedDispatcher.
                Scaffold(
                    topBar = { TopNavigationBar(title.value, OnBackPressedReference(onBackPressedDispatcher)) }
                ) { padding ->
                    DynamicLandingPageBody(
                        paddingValues = padding,
                        lazyListState = rememberLazyListState(),
                        sectionState = sectionState,
                        textState = title,
                        productsState = products,
                        onAction = HandleEventReference(this@DynamicLandingPageActivity),
                        onQuantityChange = FavoriteClickHandler(this@DynamicLandingPageActivity),
                        onBannerClick = { },
                        onBack = { },
                        isTablet = false,
                        cartState = cartItems,
                        analytics = koinViewModel<ProductCardAnalytics>(),
                        onCartChange = AddToCartWithWeightHandler(this@DynamicLandingPageActivity),
                        selectedIdsState = remember { mutableStateOf(0) },
                        onSelectPick = AddProductToCartReference(viewModel),
                        idsState = remember { mutableStateOf(mutableListOf()) },
                        onTitleSelect = GotoPdpReference(this@DynamicLandingPageActivity),
                        quantityMapState = remember { mutableStateOf(mutableMapOf()) },
                        isLoadingFlag = false,
                        loadingState = remember { mutableStateOf(true) },
                        cartLoading = productsLoading,
                        pageSize = 3,
                        pageIdsState = remember { mutableStateOf(mutableListOf()) }
                    )()
                }
            }
        }

        // This is launched after setContent, so the page first renders with Loading. It runs again
        // on every onCreate, including recreation, even though the view model survives.
        viewModel.viewModelScope.launch { GetDlpComponentsCoroutine(viewModel, slug).run() }
        viewModel.getBottomBarInfo(false)
    }

    /** Banner and masthead taps open their link; a tab tap loads that tab's products. */
    fun handleEvent(event: HomeAction) {
        // Only banner, masthead and tab taps are handled; every other HomeAction is ignored here.
        // A tab tap loads products for its categoryId in viewModelScope.
        when (event) {
            is HomeAction.OnBannerClick -> openLink(event.bannerImageUiModel.targetUrl)
            is HomeAction.OnMastHeadClick -> openLink(event.mastHeadImageUiModel.targetUrl)
            is HomeAction.OnCategoryL1Click ->
                viewModel.viewModelScope.launch { GetTabbingDataCoroutine(viewModel, event.categoryId).run() }
            else -> Unit
        }
    }

    /**
     * A null or blank target does nothing. Any other target is parsed as a Uri and handed to the
     * deeplink navigator with this activity and a null third argument.
     */
    private fun openLink(link: String?) {
        if (!link.isNullOrBlank()) deeplinkNavigator.handleUri(this, Uri.parse(link), null)
    }
}
