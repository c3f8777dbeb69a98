/*
 * Builds a home shopping screen from HomeViewModel data. When the screen first enters composition,
 * and again whenever locationId changes, it starts the view model's loads. Each state flow is
 * reduced to a plain list or model, which is empty or a default when the state is not Success, and
 * passed to renderSlottingSection along with many callbacks. Most tap handlers go through
 * checkAgeRestriction with an action object, and an age dialog shows while that LiveData holds
 * ShowDialogAction. Visibility callbacks fill two sets that drive delayed impression tracking, and
 * updateCartItem picks delete or update for cart changes.
 */
package app.home.actions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import app.mapping.CartItemListMapper
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.FeatureScreen
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import effect.OnLifecycleEvent
import app.home.tracking.PortalLaunchAction
import app.home.tracking.DeeplinkOpenAction
import app.home.tracking.trackViewCategory
import app.home.tracking.trackRecommendationClick
import app.home.tracking.trackAddToCartRecommendation
import app.home.tracking.trackRecommendationList
import app.home.tracking.trackViewCatalogue
import app.home.tracking.openDynamicChannel
import app.cart.ui5.bannerItem
import app.cart.ui5.toChannelUiModel
import app.cart.ui5.openLink
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import mapper.toCategoryDataUiModel
import app.customer.address.CategoryDataUiModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import portal.PortalNavigator
import app.cart.ui5.renderSlottingSection
import app.state.DialogState
import app.state.BannerState2
import app.state.CartState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DynamicChannelState
import app.state.HomeState
import app.state.PromoWidgetState
import app.state.AtcState
import uimapper.toPromoWidgetUiModel
import mapper.toProductDataUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel

/**
 * View models and navigators default to Koin lookups, so callers usually pass only location, page
 * type and the callbacks; onPageChanged and onTitleChanged are forwarded unchanged as the flash
 * sale tab and promo widget shown handlers.
 */
@Composable
fun InstantScreen(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel = getViewModel(),
    campaignViewModel: CampaignViewModel = getViewModel(),
    ecommerceTracker: EcommerceTracker = getViewModel(),
    portalNavigator: PortalNavigator = get(),
    deeplinkNavigator: DeeplinkNavigator = get(),
    locationId: Int = 0,
    pageType: Int = 0,
    onBack: () -> Unit = {},
    onPageChanged: (Int) -> Unit = {},
    onTitleChanged: (Int, String) -> Unit = { _, _ -> },
) {
    // With the default empty onBack, the system back press is consumed and does nothing while this
    // screen is composed.
    BackHandler { onBack() }

    val context = LocalContext.current
    // The hosting context must implement ProductInterface, or this cast throws ClassCastException
    // on the first composition.
    val productInterface = context as ProductInterface

    // Keyed on locationId: changing the location cancels this effect and reissues every load for
    // the new id.
    LaunchedEffect(locationId) {
        homeViewModel.loadCart()
        homeViewModel.loadProducts(locationId)
        homeViewModel.loadBanners()
        homeViewModel.loadCatalogue(locationId)
        homeViewModel.loadCategories(locationId)
        homeViewModel.loadPromoWidget()
        // With the default locationId of 0, dynamic channels and popular products are never
        // requested, so their sections stay empty.
        if (locationId != 0) {
            homeViewModel.loadDynamicChannels(locationId)
            homeViewModel.loadPopularProducts(locationId)
        }
        // The loading indicator is hidden as soon as the load calls return, not when their data
        // arrives.
        productInterface.showLoading(false)
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Refreshing on every resume lets cart changes made on other screens show here,
            // together with the badge.
            homeViewModel.refreshCart()
            productInterface.updateCartBadge(true, false)
        }
    }

    val listState = rememberLazyListState()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates pause in the background.
    val productsState by homeViewModel.cartTypeState.collectAsStateWithLifecycle()
    val catalogueState by homeViewModel.catalogueState.collectAsStateWithLifecycle()
    val categoryListState by homeViewModel.categoryListState.collectAsStateWithLifecycle()
    val dynamicChannelState by homeViewModel.dynamicChannelState.collectAsStateWithLifecycle()
    val cartState by homeViewModel.cartItemDataState.collectAsStateWithLifecycle()
    val bannerState by homeViewModel.paymentStateFlow.collectAsStateWithLifecycle()
    val promoWidgetState by homeViewModel.promoWidgetState.collectAsStateWithLifecycle()
    // The LiveData starts as Initial, so no dialog shows until the view model posts
    // ShowDialogAction.
    val ageConfirmationState =
        homeViewModel.ageConfirmationState.observeAsState(DialogState.Initial)

    // Each change stores a new set in the state, so the impression effects below restart whenever
    // the set's contents differ.
    // LinkedHashSet drops duplicates and keeps insertion order, so the same items seen in the same
    // order produce an equal key and do not restart the timer.
    val visibleProducts = remember { mutableStateOf<MutableSet<CategoryDataUiModel>>(LinkedHashSet()) }
    val visibleCategories = remember { mutableStateOf<MutableSet<CategoryDataUiModel>>(LinkedHashSet()) }

    val refreshState by homeViewModel.editCartState.observeAsState()
    // Reruns whenever the observed edit-cart value changes; only Result2 clears loading and
    // resyncs badge and cart.
    LaunchedEffect(refreshState) {
        if (refreshState is AtcState.Result2) {
            productInterface.showLoading(false)
            productInterface.updateCartBadge(true, false)
            homeViewModel.refreshCart()
        }
    }

    // Impressions are sent once the visible set has stayed the same for two seconds
    LaunchedEffect(visibleProducts.value.toList()) {
        delay(2000L)
        // Reads the current set after the wait, so a set emptied by scrolling away sends nothing.
        if (visibleProducts.value.isNotEmpty()) {
            trackViewCatalogue(ecommerceTracker, visibleProducts.value.toList(), false, null)
        }
    }

    // Categories use their own timer, so product and category impressions fire independently.
    LaunchedEffect(visibleCategories.value.toList()) {
        delay(2000L)
        if (visibleCategories.value.isNotEmpty()) {
            trackViewCategory(ecommerceTracker, visibleCategories.value.toList(), false, null)
        }
    }

    // remember keyed on the state object recomputes the list only when a new state arrives;
    // Loading or Error states yield an empty list.
    val products by remember(productsState) {
        derivedStateOf {
            (productsState as? HomeState.Success)?.data ?: emptyList()
        }
    }
    val catalogueItems by remember(catalogueState) {
        derivedStateOf {
            // Hidden entries are dropped after mapping, so five entries with two hidden render
            // three.
            val categories = (catalogueState as? CatalogueState.Success)?.catalogueDataModel?.content
            (categories ?: emptyList()).map { it.toCategoryDataUiModel() }.filter { !it.isHidden }
        }
    }
    val categoryItems by remember(categoryListState) {
        derivedStateOf {
            val categories = (categoryListState as? CategoryState.Success)?.data?.content
            (categories ?: emptyList()).map { it.toCategoryDataUiModel() }.filter { !it.isHidden }
        }
    }
    // Not remembered, so rows are rebuilt on every recomposition; seven categories give rows of 3,
    // 3 and 1.
    val categoryRows = categoryItems.chunked(3)
    val channels by remember(dynamicChannelState) {
        derivedStateOf {
            val channelData = (dynamicChannelState as? DynamicChannelState.Success)?.data
            (channelData?.channels ?: emptyList()).map { it.toChannelUiModel() }
        }
    }
    // Only the ItemAdded state supplies cart lines; any other cart state renders an empty cart
    // list.
    val cartItems by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.ItemAdded)?.item?.cartItems ?: emptyList()
        }
    }
    val banners by remember(bannerState) {
        derivedStateOf {
            (bannerState as? BannerState2.Success)?.data ?: emptyList()
        }
    }
    // A default PromoWidgetResponse stands in when the widget has not loaded successfully.
    val promoWidget by remember(promoWidgetState) {
        derivedStateOf {
            (promoWidgetState as? PromoWidgetState.Success)?.data ?: PromoWidgetResponse()
        }
    }

    val productList = products.toImmutableList()
    val catalogueList = catalogueItems.toImmutableList()
    val categoryList = categoryRows.toImmutableList()
    val channelList = channels.toImmutableList()
    // Cart lines are converted through CartItemListMapper before becoming immutable.
    val cartList = CartItemListMapper.toCartItemModels(cartItems).toImmutableList()
    val promoWidgetModel = promoWidget.toPromoWidgetUiModel()

    // Arguments are positional up to onFlashSaleTabSelect, so their order must match
    // renderSlottingSection exactly. Catalogue and category taps treat a null product as not age
    // restricted, and add-to-cart, product open and favourite taps pass their isAdult flag to
    // checkAgeRestriction with an action object. Quantity changes skip that check and go straight
    // to updateCartItem.
    renderSlottingSection(
        modifier,
        productList,
        listState,
        catalogueList,
        categoryList,
        channelList,
        cartList,
        promoWidgetModel,
        false,
        {},
        { product ->
            homeViewModel.checkAgeRestriction(
                product?.isTwentyOne ?: false,
                CatalogueClickAction(locationId, product, context, portalNavigator, ecommerceTracker)
            )
        },
        { product ->
            homeViewModel.checkAgeRestriction(
                product?.isTwentyOne ?: false,
                CategoryClickAction(locationId, product, context, portalNavigator, ecommerceTracker)
            )
        },
        { cartParam, weightDataModel, _ ->
            updateCartItem(weightDataModel, cartParam, homeViewModel)
        },
        { isAdult, cartParam, weightDataModel ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                AddToCartAction(weightDataModel, cartParam, homeViewModel)
            )
        },
        { isAdult, quantity, productGrammation ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                ActionInvoker(quantity, context, portalNavigator, productGrammation)
            )
        },
        { isAdult, index, isAdding ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                FavoriteAction(homeViewModel, index, isAdding)
            )
        },
        { index, title ->
            openDynamicChannel(homeViewModel.getAddressId(), index, title, context, false)
        },
        { bannerModel, index, _ ->
            if (bannerModel.urlLink.isNotEmpty()) {
                // A banner with a non-empty urlLink opens as a URI; otherwise FeatureScreen
                // launches with the banner and this screen's pageType.
                deeplinkNavigator.openUri(context, bannerModel.urlLink)
            } else {
                portalNavigator.navigate(
                    FeatureScreen::class,
                    PortalLaunchAction(context, bannerModel, pageType)
                )
            }
            // The promotion is tracked after either navigation branch, with the banner's index in
            // its item.
            ecommerceTracker.selectPromotion(
                "homepage",
                "click banner",
                bannerModel.name,
                arrayOf(ecommerceTracker.bannerItem(bannerModel, index))
            )
        },
        { item, isVisible ->
            if (isVisible) {
                // Storing a new set triggers recomposition, so the impression timer picks it up.
                visibleProducts.value = LinkedHashSet(visibleProducts.value).apply { add(item) }
            } else {
                // Copying into a new set gives state a new object; removing an absent item still
                // yields an equal list key, so the timer keeps running.
                visibleProducts.value = LinkedHashSet(visibleProducts.value).apply { remove(item) }
            }
        },
        { items, isVisible ->
            if (isVisible) {
                // Categories come in batches; addAll skips entries already present, keeping their
                // earlier position.
                visibleCategories.value = LinkedHashSet(visibleCategories.value).apply { addAll(items) }
            } else {
                // items is turned into a set before removeAll.
                visibleCategories.value = LinkedHashSet(visibleCategories.value).apply { removeAll(items.toSet()) }
            }
        },
        { content, title ->
            trackRecommendationList(ecommerceTracker, content, title)
        },
        { product, channel ->
            trackAddToCartRecommendation(ecommerceTracker, product.toProductDataUiModel(), channel)
        },
        { product, channel ->
            trackRecommendationClick(ecommerceTracker, product.toProductDataUiModel(), channel)
        },
        onFlashSaleTabSelect = onPageChanged,
        onFlashSaleSeeAllClick = { campaignViewModel.refresh(false) },
        onPromoWidgetShown = onTitleChanged,
        onPromoWidgetClick = { link, _, _ ->
            val openLink = DeeplinkOpenAction(deeplinkNavigator, context, link)
            homeViewModel.openLink(link, openLink)
        },
    )

    // The dialog exists only during compositions where the state is ShowDialogAction; the strings
    // resolve in the current locale.
    if (ageConfirmationState.value is DialogState.ShowDialogAction) {
        val title = stringResource(R.string.title_age_confirmation_title)
        val body = stringResource(R.string.title_age_confirmation_body)
        val greaterAgeLabel = stringResource(R.string.action_button_age_greater_21)
        val lowerAgeLabel = stringResource(R.string.action_button_age_lower_21)
        // The labels and the two lambdas are passed in matching order: the first lambda dismisses,
        // the second confirms.
        showConfirmDialog(
            title,
            body,
            lowerAgeLabel,
            greaterAgeLabel,
            {
                // Writing Dismiss directly removes the dialog on the next recomposition, because
                // the check above no longer passes.
                homeViewModel.mutableAgeConfirmationState.value = DialogState.Dismiss
            },
            {
                // AgeDialogAction receives the observed state, and failures are passed to
                // IgnoreErrorHandler.
                homeViewModel.confirmAge(
                    AgeDialogAction(ageConfirmationState),
                    onFailure = IgnoreErrorHandler
                )
            },
            ItemLayout.COLUMN,
        )
    }
}

/**
 * Update cart state
 */
fun updateCartItem(data: ProductWeightDataModel, param: ChangeCartParam, viewModel: HomeViewModel) {
    // A quantity of exactly 0 deletes the line; any other value, negative included, becomes an
    // update carrying the weight data.
    if (param.productQuantity == 0) {
        viewModel.addToCart(HandleCart.DeleteCart(param))
    } else {
        // The third UpdateCart argument is always null from this path.
        viewModel.addToCart(HandleCart.UpdateCart(param, data, null))
    }
}
