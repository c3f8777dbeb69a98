/*
 * Starts the screen's loads, collects view-model state into display lists and hands them, with
 * callbacks, to SuperContent. Visibility callbacks replace remembered sets, and keyed effects send
 * tracking events once a set has stayed unchanged for two seconds. Click and cart callbacks are
 * wrapped in action objects and passed, with an age-restriction flag, to runIfLoggedIn. An age
 * dialog is composed from login state, and cart quantity edits pick an update or a delete by the
 * requested quantity.
 */
package app.category.ui

import androidx.activity.compose.BackHandler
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
import app.cart.ui5.bannerItem
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.portal.deeplink.DeeplinkNavigator
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import effect.OnLifecycleEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import mapper.toCategoryDataUiModel
import app.mapping.CartItemListMapper
import app.customer.address.BannerUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ProductDataUiModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import portal.PortalNavigator
import app.state.CartState
import app.state.AtcState
import app.state.CategoryState
import app.state.DialogState
import app.state.HomeState
import app.state.PromoWidgetState
import app.home.tracking.openDynamicChannel
import app.home.tracking.trackAddToCartRecommendation
import app.home.tracking.trackRecommendationClick
import app.home.tracking.trackRecommendationList
import app.home.tracking.trackViewCategory
import uimapper.toPromoWidgetUiModel
import mapper.toProductDataUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.SuperHomeViewModel

/**
 * Entry composable for the screen; itemIndex and sectionIndex restart the initial loads and
 * itemIndex is also forwarded to SuperContent.
 */
@Composable
fun SuperScreen(
    modifier: Modifier = Modifier,
    viewModel: SuperHomeViewModel = getViewModel(),
    tracker: EcommerceTracker = getViewModel(),
    campaignViewModel: CampaignViewModel = getViewModel(),
    portalNavigator: PortalNavigator = get(),
    deeplinkNavigator: DeeplinkNavigator = get(),
    itemIndex: Int = 0,
    sectionIndex: Int = 0,
    onBack: () -> Unit = {},
    onSelectIndex: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    // The hosting Context must implement ProductInterface, since a plain cast throws
    // ClassCastException otherwise.
    val productInterface = context as ProductInterface

    // Restarts whenever itemIndex or sectionIndex changes, so the six loads run again for each new
    // pair, in this order, inside one coroutine.
    LaunchedEffect(key1 = itemIndex, key2 = sectionIndex) {
        viewModel.loadProducts(false)
        viewModel.loadCatalogues()
        viewModel.getPromoWidget()
        viewModel.loadCategories()
        viewModel.loadDynamicChannel()
        viewModel.fetchSuperCartUtils()
        // The cart count is refreshed once the loads above have been started.
        productInterface.refreshCartCount(false)
    }

    // On each ON_RESUME the super cart utilities are fetched again and the badge refreshed, so
    // cart changes made on other screens show here.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.fetchSuperCartUtils()
            productInterface.updateCartBadge(true, true)
        }
    }

    // Local names differ from the view-model properties they read (bannerState, brandState,
    // promoState, superCartState). This pairing decides which state reaches which SuperContent
    // parameter, and collection pauses while the lifecycle is below STARTED.
    val homeSlottingState by viewModel.bannerState.collectAsStateWithLifecycle()
    val headerState by viewModel.catalogueState.collectAsStateWithLifecycle()
    val categoryState by viewModel.brandState.collectAsStateWithLifecycle()
    val layoutState by viewModel.promoState.collectAsStateWithLifecycle()
    val promoWidgetState by viewModel.superCartState.collectAsStateWithLifecycle()
    val cartState by viewModel.cartState.collectAsStateWithLifecycle()
    // Initial stands in until the LiveData emits, so the dialog stays closed at start.
    val ageDialogState = viewModel.loginState.observeAsState(DialogState.Initial)

    // trackViewCat and trackViewCatalogue are replaced on each change, so the keyed effects below
    // restart whenever their contents differ. They live only as long as this screen stays in
    // composition.
    val trackViewCat = remember { mutableStateOf(mutableSetOf<CategoryDataUiModel>()) }
    val trackViewCatalogue = remember { mutableStateOf(mutableSetOf<CategoryDataUiModel>()) }
    val trackViewBanner = remember { mutableStateOf(mutableSetOf<BannerUiModel>()) }
    val trackViewSecondBanner = remember { mutableStateOf(mutableSetOf<BannerUiModel>()) }

    // Null until the LiveData first emits, which never matches Result2.
    val catState by viewModel.homeState.observeAsState()

    // Keyed on the state object, so a cart change acts once per emission rather than on every
    // recomposition.
    LaunchedEffect(key1 = catState) {
        // Any other value, including the initial null, does nothing here.
        if (catState is AtcState.Result2) {
            productInterface.refreshCartCount(true)
            productInterface.updateCartBadge(true, true)
            viewModel.fetchSuperCartUtils()
        }
    }

    // Keying remember on the state rebuilds the derived value per emission; any non-Success state,
    // such as a load still running, shows as an empty list.
    val homeSlottings by remember(homeSlottingState) {
        derivedStateOf {
            (homeSlottingState as? HomeState.Success)?.data ?: emptyList()
        }
    }
    // Each content entry is mapped with toCategoryDataUiModel; a null data or content collapses to
    // an empty immutable list.
    val categories by remember(categoryState) {
        derivedStateOf {
            ((categoryState as? CategoryState.Success)?.data?.content?.map { it.toCategoryDataUiModel() }
                ?: emptyList()).toImmutableList()
        }
    }
    // Until the promo widget loads, an empty PromoWidgetResponse() is mapped, so the content
    // always gets a model.
    val promoWidget by remember(promoWidgetState) {
        derivedStateOf {
            (promoWidgetState as? PromoWidgetState.Success)?.data ?: PromoWidgetResponse()
        }
    }
    // Only ItemAdded carries cart items, so any later emission of another CartState type empties
    // the list passed down.
    val cartItems by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.ItemAdded)?.item?.cartItems ?: emptyList()
        }
    }

    // Sends one viewPromotion per banner rather than one batched event; three banners give three
    // calls, each with a one-element array built from that banner and its position.
    val onViewFirstBanners: (List<BannerUiModel>) -> Unit = { banners ->
        banners.forEach { banner ->
            tracker.viewPromotion(
                arrayOf(), "homepage", "view banner", banner.name, "view banner super first",
                arrayOf(tracker.bannerItem(banner, banner.position))
            )
        }
    }
    // Same as the first-banner callback except for the final label, which separates the two banner
    // rows in tracking.
    val onViewSecondBanners: (List<BannerUiModel>) -> Unit = { banners ->
        banners.forEach { banner ->
            tracker.viewPromotion(
                arrayOf(), "homepage", "view banner", banner.name, "view banner super second",
                arrayOf(tracker.bannerItem(banner, banner.position))
            )
        }
    }

    // Always enabled while composed, so system back is routed to onBack instead of the default
    // handling.
    BackHandler { onBack() }

    // Viewed items are tracked once they have stayed on screen for two seconds.
    LaunchedEffect(key1 = trackViewCat.value.toList()) {
        // The key is a list copy of the set, so each change cancels the pending wait and starts
        // over. If item A becomes visible and B follows a second later, one event with A and B
        // fires at about three seconds. If the set is empty by then, nothing is sent.
        delay(2000L)
        if (trackViewCat.value.isNotEmpty())
            // Fully qualified because the local val trackViewCatalogue shadows this function's
            // name inside the composable.
            app.home.tracking.trackViewCatalogue(tracker, trackViewCat.value.toList(), true, "view catalogue super")
    }

    // Same debounce as above, applied to the category set and reported through trackViewCategory.
    LaunchedEffect(key1 = trackViewCatalogue.value.toList()) {
        delay(2000L)
        if (trackViewCatalogue.value.isNotEmpty())
            trackViewCategory(tracker, trackViewCatalogue.value.toList(), true, "view category super")
    }

    LaunchedEffect(key1 = trackViewBanner.value.toList()) {
        delay(2000L)
        if (trackViewBanner.value.isNotEmpty())
            onViewFirstBanners(trackViewBanner.value.toList())
    }

    LaunchedEffect(key1 = trackViewSecondBanner.value.toList()) {
        delay(2000L)
        if (trackViewSecondBanner.value.isNotEmpty())
            onViewSecondBanners(trackViewSecondBanner.value.toList())
    }

    // The visibility callbacks assign a fresh set copy rather than mutating the current one,
    // because the state only notifies on a new value. A set with unchanged contents yields an
    // equal key list, so the effect is not restarted. Catalogue and category clicks treat a null
    // item as not age-restricted. The cart list is mapped again on each recomposition.
    SuperContent(
        modifier,
        homeSlottings.toImmutableList(),
        headerState,
        categoryState,
        layoutState,
        categories,
        itemIndex,
        promoWidget.toPromoWidgetUiModel(),
        onCatalogueVisibilityChange = { item, isVisible ->
            trackViewCat.value = trackViewCat.value.toMutableSet().apply { if (isVisible) add(item) else remove(item) }
        },
        onCatalogueClick = { item ->
            viewModel.runIfLoggedIn(
                item?.isTwentyOne ?: false,
                CatalogueClickAction(viewModel.getCurrentAddressId(), item, context, portalNavigator, tracker)
            )
        },
        onCategoryClick = { item ->
            viewModel.runIfLoggedIn(
                item?.isTwentyOne ?: false,
                CategoryClickAction(viewModel.getCurrentAddressId(), item, context, portalNavigator, tracker)
            )
        },
        onCategoryVisibilityChange = { item, isVisible ->
            trackViewCatalogue.value = trackViewCatalogue.value.toMutableSet().apply { if (isVisible) add(item) else remove(item) }
        },
        onProductClick = { isAgeRestricted, position, productGrammation ->
            viewModel.runIfLoggedIn(
                isAgeRestricted,
                NavigateAction(position, context, portalNavigator, productGrammation)
            )
        },
        onUpdateCart = { cartParam, weightDataModel, productData ->
            updateCartQuantity(cartParam, weightDataModel, viewModel, productData)
        },
        onAddToCart = { isAgeRestricted, cartParam, weightDataModel ->
            viewModel.runIfLoggedIn(isAgeRestricted, AddCartAction(weightDataModel, cartParam, viewModel))
        },
        onChangeQuantity = { isAgeRestricted, quantity, isIncrement ->
            viewModel.runIfLoggedIn(isAgeRestricted, FavoriteToggleAction(viewModel, quantity, isIncrement))
        },
        onWidgetScroll = { firstIndex, lastIndex, title ->
            openDynamicChannel(firstIndex, lastIndex, title, context, true)
        },
        onViewWidgetProducts = { content, title ->
            trackRecommendationList(tracker, content, title)
        },
        onViewChannelProduct = { product, channel ->
            trackAddToCartRecommendation(tracker, product.toProductDataUiModel(), channel)
        },
        onClickChannelProduct = { product, channel ->
            trackRecommendationClick(tracker, product.toProductDataUiModel(), channel)
        },
        onWidgetLinkClick = { link, position, widgetTitle ->
            val action = OpenLinkAction(deeplinkNavigator, context, link)
            viewModel.openWidgetLink(link, position, widgetTitle, action)
        },
        cartItems = CartItemListMapper.toCartItemModels(cartItems).toImmutableList(),
        onSelectIndex = onSelectIndex,
        onRefreshCampaign = { campaignViewModel.refresh(true) },
        onWidgetViewed = { position, widgetTitle ->
            viewModel.trackViewWidget(position, widgetTitle)
        }
    )

    // The dialog is composed only while the state is ShowDialogAction. Dismissing sets Dismiss, while
    // confirming passes to confirmAge with IgnoreErrorHandler as the failure path.
    if (ageDialogState.value is DialogState.ShowDialogAction) {
        // Resources are resolved only inside this branch, so they are read just while the dialog
        // is showing.
        val title = stringResource(R.string.title_age_confirmation_title)
        val body = stringResource(R.string.title_age_confirmation_body)
        val aboveAgeText = stringResource(R.string.action_button_age_greater_21)
        val belowAgeText = stringResource(R.string.action_button_age_lower_21)
        // The below-age label comes before the above-age label, matching the order of the dismiss
        // and confirm lambdas that follow.
        showConfirmDialog(
            title,
            body,
            belowAgeText,
            aboveAgeText,
            { viewModel._loginState.value = DialogState.Dismiss },
            { viewModel.confirmAge(AgeDialogAction(ageDialogState), onFailure = IgnoreErrorHandler) },
            ItemLayout.COLUMN
        )
    }
}

// A quantity of zero removes the item from the cart.
fun updateCartQuantity(
    param: ChangeCartParam,
    data: ProductWeightDataModel,
    viewModel: SuperHomeViewModel,
    productData: ProductDataUiModel
) {
    // Any nonzero quantity, negative included, goes to UpdateCart with the weight data and a null
    // third argument; for example 3 updates and 0 deletes. DeleteCart takes only the param, so
    // data is unused on that branch.
    if (param.productQuantity != 0)
        viewModel.addToCart(HandleCart.UpdateCart(param, data, null), product = productData)
    else
        viewModel.addToCart(HandleCart.DeleteCart(param), product = productData)
}
