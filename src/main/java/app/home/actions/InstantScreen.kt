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
import callback.ProductInterface
import cartmapper.mapCartItems
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.portal.deeplink.DeeplinkNavigator
import destination.BannerDestination
import dialog.ButtonOrientation
import dialog.ConfirmationDialog
import effect.OnLifecycleEvent
import homehelper.OpenBannerAction
import homehelper.OpenWidgetLinkAction
import homehelper.trackCategoryImpressions
import homehelper.trackChannelProductClick
import homehelper.trackChannelProductView
import homehelper.trackChannelView
import homehelper.trackProductImpressions
import homehelper.trackSectionClick
import homeutil.bannerTrackingData
import homeutil.mapChannels
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import mapper.mapCategoryItems
import model.ItemUiModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import portal.PortalNavigator
import app.cart.ui5.SlottingSections
import state.AgeConfirmationState
import state.BannerState
import state.CartState
import app.state.CatalogueState
import state.CategoryListState
import app.state.DynamicChannelState
import state.ProductsState
import app.state.PromoWidgetState
import state.RefreshState
import uimapper.mapPromoWidget
import uimapper.mapTrackingProduct
import viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel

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
    // Every back press is intercepted while this screen is composed. With the default no-op
    // onBack, back does nothing here.
    BackHandler { onBack() }

    val context = LocalContext.current
    // The hosting context must implement ProductInterface, or this cast throws ClassCastException
    // as soon as the screen is composed.
    val productInterface = context as ProductInterface

    // Every load runs again whenever locationId changes.
    LaunchedEffect(locationId) {
        homeViewModel.loadCart()
        homeViewModel.loadProducts(locationId)
        homeViewModel.loadBanners()
        homeViewModel.loadCatalogue(locationId)
        homeViewModel.loadCategories(locationId)
        homeViewModel.loadPromoWidget()
        // With the default locationId of 0, dynamic channels and popular products are never
        // requested. Those sections then stay in their non-Success state and map to empty lists.
        if (locationId != 0) {
            homeViewModel.loadDynamicChannels(locationId)
            homeViewModel.loadPopularProducts(locationId)
        }
        // The loading indicator is hidden once every load call above has returned.
        productInterface.showLoading(false)
    }

    // The cart and the cart counter are refreshed on every resume, including the first one.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            homeViewModel.refreshCart()
            productInterface.updateCartCounter(true, false)
        }
    }

    val listState = rememberLazyListState()
    val productsState by homeViewModel.productsState.collectAsStateWithLifecycle()
    val catalogueState by homeViewModel.catalogueState.collectAsStateWithLifecycle()
    val categoryListState by homeViewModel.categoryListState.collectAsStateWithLifecycle()
    val dynamicChannelState by homeViewModel.dynamicChannelState.collectAsStateWithLifecycle()
    val cartState by homeViewModel.cartState.collectAsStateWithLifecycle()
    val bannerState by homeViewModel.bannerState.collectAsStateWithLifecycle()
    val promoWidgetState by homeViewModel.promoWidgetState.collectAsStateWithLifecycle()
    val ageConfirmationState =
        homeViewModel.ageConfirmationState.observeAsState(AgeConfirmationState.Initial)

    // These sets are changed in place, so the state object never changes. The impression effects
    // below restart only when something else recomposes the screen and the set's contents differ.
    // LinkedHashSet drops duplicates and keeps insertion order, so the same items seen in the same
    // order produce an equal key and do not restart the timer.
    val visibleProducts = remember { mutableStateOf<MutableSet<ItemUiModel>>(LinkedHashSet()) }
    val visibleCategories = remember { mutableStateOf<MutableSet<ItemUiModel>>(LinkedHashSet()) }

    val refreshState by homeViewModel.refreshState.observeAsState()
    // This effect is keyed on the refresh value, so it reruns only when that value changes.
    LaunchedEffect(refreshState) {
        if (refreshState is RefreshState.Required) {
            productInterface.showLoading(false)
            productInterface.updateCartCounter(true, false)
            homeViewModel.refreshCart()
        }
    }

    // Impressions are sent once the visible set has stayed the same for two seconds
    LaunchedEffect(visibleProducts.value.toList()) {
        delay(2000L)
        // The set can be emptied during the wait, so it is checked again before tracking.
        if (visibleProducts.value.isNotEmpty()) {
            // A copy of the set is passed, so items added or removed after this point do not
            // change the reported batch.
            trackProductImpressions(ecommerceTracker, visibleProducts.value.toList(), false, null)
        }
    }

    LaunchedEffect(visibleCategories.value.toList()) {
        delay(2000L)
        if (visibleCategories.value.isNotEmpty()) {
            trackCategoryImpressions(ecommerceTracker, visibleCategories.value.toList(), false, null)
        }
    }

    // Any state other than Success, such as loading or error, shows an empty list rather than the
    // last loaded data.
    val products by remember(productsState) {
        derivedStateOf {
            (productsState as? ProductsState.Success)?.data ?: emptyList()
        }
    }
    val catalogueItems by remember(catalogueState) {
        derivedStateOf {
            val categories = (catalogueState as? CatalogueState.Success)?.data?.categories
            mapCategoryItems(categories ?: emptyList()).filter { !it.isHidden }
        }
    }
    val categoryItems by remember(categoryListState) {
        derivedStateOf {
            val categories = (categoryListState as? CategoryListState.Success)?.data?.categories
            mapCategoryItems(categories ?: emptyList()).filter { !it.isHidden }
        }
    }
    // Categories are laid out three per row. For example, 7 visible categories give rows of 3, 3
    // and 1.
    val categoryRows = categoryItems.chunked(3)
    val channels by remember(dynamicChannelState) {
        derivedStateOf {
            val channelData = (dynamicChannelState as? DynamicChannelState.Success)?.data
            mapChannels(channelData?.channels ?: emptyList())
        }
    }
    val cartItems by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.Success)?.data?.items ?: emptyList()
        }
    }
    val banners by remember(bannerState) {
        derivedStateOf {
            (bannerState as? BannerState.Success)?.data ?: emptyList()
        }
    }
    // When the promo widget has not loaded, a default PromoWidgetResponse is mapped in place of
    // null.
    val promoWidget by remember(promoWidgetState) {
        derivedStateOf {
            (promoWidgetState as? PromoWidgetState.Success)?.data ?: PromoWidgetResponse()
        }
    }

    val productList = products.toImmutableList()
    val catalogueList = catalogueItems.toImmutableList()
    val categoryList = categoryRows.toImmutableList()
    val channelList = channels.toImmutableList()
    val cartList = mapCartItems(cartItems).toImmutableList()
    val promoWidgetModel = mapPromoWidget(promoWidget)

    SlottingSections(
        modifier,
        productList,
        listState,
        catalogueList,
        categoryList,
        channelList,
        cartList,
        promoWidgetModel,
        false,
        null,
        { product ->
            homeViewModel.checkAgeRestriction(
                product?.isAdult ?: false,
                ProductClickAction(locationId, product, homeViewModel, productInterface, ecommerceTracker)
            )
        },
        { product ->
            homeViewModel.checkAgeRestriction(
                product?.isAdult ?: false,
                ProductAddAction(locationId, product, homeViewModel, productInterface, ecommerceTracker)
            )
        },
        { cartParam, weightDataModel, _ ->
            updateCartItem(weightDataModel, cartParam, homeViewModel)
        },
        { isAdult, cartParam, weightDataModel ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                UpdateCartAction(weightDataModel, cartParam, homeViewModel)
            )
        },
        { isAdult, quantity, productGrammation ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                AddWeightedProductAction(quantity, homeViewModel, productInterface, productGrammation)
            )
        },
        { isAdult, index, isAdding ->
            homeViewModel.checkAgeRestriction(
                isAdult,
                ChangeQuantityAction(homeViewModel, index, isAdding)
            )
        },
        { index, title ->
            trackSectionClick(homeViewModel.trackingSource(), index, title, ecommerceTracker, false)
        },
        { bannerModel, index, _ ->
            if (bannerModel.deeplink.isNotEmpty()) {
                // A non-empty deeplink takes priority over the banner destination.
                deeplinkNavigator.navigate(context, bannerModel.deeplink)
            } else {
                portalNavigator.navigate(
                    BannerDestination::class,
                    OpenBannerAction(context, bannerModel, pageType)
                )
            }
            // The banner click is tracked on both navigation paths, after navigation has been
            // requested.
            ecommerceTracker.trackEvent(
                "homepage",
                "click banner",
                bannerModel.name,
                bannerTrackingData(bannerModel, index)
            )
        },
        { item, isVisible ->
            if (isVisible) {
                // Adding an item never triggers recomposition by itself; the impression timer
                // picks it up only on a later recomposition.
                visibleProducts.value.add(item)
            } else {
                visibleProducts.value.remove(item)
            }
        },
        { items, isVisible ->
            if (isVisible) {
                visibleCategories.value.addAll(items)
            } else {
                // Converting to a set first makes removal a lookup for each element instead of a
                // scan of the list.
                visibleCategories.value.removeAll(items.toSet())
            }
        },
        { content, title ->
            trackChannelView(ecommerceTracker, content, title)
        },
        { product, channel ->
            trackChannelProductView(ecommerceTracker, mapTrackingProduct(product), channel)
        },
        { product, channel ->
            trackChannelProductClick(ecommerceTracker, mapTrackingProduct(product), channel)
        },
        onPageChanged = onPageChanged,
        onCampaignDismiss = { campaignViewModel.setCampaignVisible(false) },
        onTitleChanged = onTitleChanged,
        onWidgetLinkClick = { link, _, _ ->
            val openLink = OpenWidgetLinkAction(deeplinkNavigator, context, link)
            homeViewModel.resolveWidgetLink(link, openLink)
        },
    )

    // The dialog is composed only in the Show state. Moving to any other state removes it.
    if (ageConfirmationState.value is AgeConfirmationState.Show) {
        val title = stringResource(R.string.title_age_confirmation_title)
        val body = stringResource(R.string.title_age_confirmation_body)
        val greaterAgeLabel = stringResource(R.string.action_button_age_greater_21)
        val lowerAgeLabel = stringResource(R.string.action_button_age_lower_21)
        ConfirmationDialog(
            title,
            body,
            lowerAgeLabel,
            greaterAgeLabel,
            {
                // Choosing the under-21 option only dismisses the dialog.
                homeViewModel.mutableAgeConfirmationState.value = AgeConfirmationState.Dismissed
            },
            {
                // The confirmed action receives the observed state so that it can act once the age
                // is confirmed.
                homeViewModel.confirmAge(
                    AgeConfirmedAction(ageConfirmationState),
                    onFailure = AgeConfirmationFailedAction
                )
            },
            ButtonOrientation.COLUMN,
        )
    }
}

/**
 * Update cart state
 */
fun updateCartItem(data: ProductWeightDataModel, param: ChangeCartParam, viewModel: HomeViewModel) {
    // A quantity of zero removes the item from the cart instead of updating it with an amount of
    // zero.
    if (param.productQuantity == 0) {
        viewModel.addToCart(HandleCart.DeleteCart(param))
    } else {
        viewModel.addToCart(HandleCart.UpdateCart(param, data, null))
    }
}
