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
import analytics.promotionParams
import callback.ProductInterface
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import app.portal.deeplink.DeeplinkNavigator
import dialog.ButtonOrientation
import app.activitysheet.ConfirmDialog
import effect.OnLifecycleEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import mapper.toCategoryDataUiModel
import mapping.mapCartItems
import app.customer.address.BannerUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ProductDataUiModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import portal.PortalNavigator
import app.state.CartState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DialogState
import state.HomeSlottingState
import app.state.PromoWidgetState
import tracking.trackClickDynamicChannelProduct
import tracking.trackViewCatalogue
import tracking.trackViewCategory
import tracking.trackViewDynamicChannelProduct
import tracking.trackViewWidgetProducts
import tracking.trackWidgetScroll
import uimapper.toPromoWidgetUiModel
import uimapper.toTrackingProduct
import app.home.viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.SuperHomeViewModel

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
    // The hosting context must implement ProductInterface, or this cast throws ClassCastException.
    val productInterface = context as ProductInterface

    // Runs on first composition and again whenever itemIndex or sectionIndex changes, fetching
    // every section anew.
    LaunchedEffect(key1 = itemIndex, key2 = sectionIndex) {
        viewModel.getHomeSlottings()
        viewModel.getProductSet(true)
        viewModel.getPromoWidget()
        viewModel.fetchCartItems()
        viewModel.fetchFlashSale()
        viewModel.fetchSuperCartUtils()
        // The loading indicator is hidden once the calls above have returned.
        productInterface.showLoading(false)
    }

    // Fires on every resume, including the first one after creation.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.reset()
            productInterface.showError(true, true)
        }
    }

    val homeSlottingState by viewModel.homeSlottingState.collectAsStateWithLifecycle()
    val headerState by viewModel.headerState.collectAsStateWithLifecycle()
    val categoryState by viewModel.categoryState.collectAsStateWithLifecycle()
    val layoutState by viewModel.layoutState.collectAsStateWithLifecycle()
    val promoWidgetState by viewModel.promoWidgetState.collectAsStateWithLifecycle()
    val cartState by viewModel.cartState.collectAsStateWithLifecycle()
    // Idle stands in until the LiveData emits, so the dialog stays closed at start.
    val ageDialogState = viewModel.ageDialogState.observeAsState(DialogState.Idle)

    // These sets are changed in place rather than replaced, so adding or removing an item is
    // picked up by the keyed effects below only on the next recomposition. They live only as long
    // as this screen stays in composition.
    val trackViewCat = remember { mutableStateOf(mutableSetOf<CategoryDataUiModel>()) }
    val trackViewCatalogue = remember { mutableStateOf(mutableSetOf<CategoryDataUiModel>()) }
    val trackViewBanner = remember { mutableStateOf(mutableSetOf<BannerUiModel>()) }
    val trackViewSecondBanner = remember { mutableStateOf(mutableSetOf<BannerUiModel>()) }

    // Null until the LiveData first emits, which never matches Reload.
    val catState by viewModel.state.observeAsState()

    // Keyed on the state object, so a Reload acts once per emission rather than on every
    // recomposition.
    LaunchedEffect(key1 = catState) {
        if (catState is CatalogueState.Reload) {
            productInterface.showLoading(true)
            productInterface.showError(true, true)
            viewModel.reset()
        }
    }

    // Any state other than Success gives an empty list. Keying remember on the state rebuilds the
    // derived value when a new state object arrives.
    val homeSlottings by remember(homeSlottingState) {
        derivedStateOf {
            (homeSlottingState as? HomeSlottingState.Success)?.data ?: emptyList()
        }
    }
    val categories by remember(categoryState) {
        derivedStateOf {
            ((categoryState as? CategoryState.Success)?.data?.categories?.map { it.toCategoryDataUiModel() }
                ?: emptyList()).toImmutableList()
        }
    }
    // Until the promo widget loads, an empty PromoWidgetResponse(0) is mapped, so the content
    // always gets a model.
    val promoWidget by remember(promoWidgetState) {
        derivedStateOf {
            (promoWidgetState as? PromoWidgetState.Success)?.data ?: PromoWidgetResponse(0)
        }
    }
    val cartItems by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.Success)?.data?.items ?: emptyList()
        }
    }

    // Sends one event per banner, each with that banner's own position.
    val onViewFirstBanners: (List<BannerUiModel>) -> Unit = { banners ->
        banners.forEach { banner ->
            tracker.trackEcommerceEvent(
                arrayOf(), "homepage", "view banner", banner.title, "view banner super first",
                arrayOf(promotionParams(banner, banner.position))
            )
        }
    }
    val onViewSecondBanners: (List<BannerUiModel>) -> Unit = { banners ->
        banners.forEach { banner ->
            tracker.trackEcommerceEvent(
                arrayOf(), "homepage", "view banner", banner.title, "view banner super first",
                arrayOf(promotionParams(banner, banner.position))
            )
        }
    }

    BackHandler { onBack() }

    // Viewed items are tracked once they have stayed on screen for two seconds.
    LaunchedEffect(key1 = trackViewCat.value.toList()) {
        // The key is a copy of the set taken during composition. When a later recomposition sees
        // different contents, this effect is cancelled and the two-second wait starts over, so
        // only a set that stays unchanged for two seconds is reported.
        delay(2000L)
        // Read the set again after the wait, because visibility callbacks may have emptied it in
        // the meantime.
        if (trackViewCat.value.isNotEmpty())
            tracker.trackViewCatalogue(trackViewCat.value.toList(), true, "view catalogue super")
    }

    LaunchedEffect(key1 = trackViewCatalogue.value.toList()) {
        delay(2000L)
        if (trackViewCatalogue.value.isNotEmpty())
            tracker.trackViewCategory(trackViewCatalogue.value.toList(), true, "view category super")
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
            if (isVisible) trackViewCat.value.add(item) else trackViewCat.value.remove(item)
        },
        onCatalogueClick = { item ->
            viewModel.checkAgeRestriction(
                item?.isAgeRestricted ?: false,
                CatalogueClickAction(deeplinkNavigator, item, context, portalNavigator, tracker)
            )
        },
        onCategoryClick = { item ->
            viewModel.checkAgeRestriction(
                item?.isAgeRestricted ?: false,
                CategoryClickAction(deeplinkNavigator, item, context, portalNavigator, tracker)
            )
        },
        onCategoryVisibilityChange = { item, isVisible ->
            if (isVisible) trackViewCatalogue.value.add(item) else trackViewCatalogue.value.remove(item)
        },
        onProductClick = { isAgeRestricted, position, productGrammation ->
            viewModel.checkAgeRestriction(
                isAgeRestricted,
                ProductClickAction(position, context, portalNavigator, productGrammation)
            )
        },
        onUpdateCart = { cartParam, weightDataModel, productData ->
            updateCartQuantity(cartParam, weightDataModel, viewModel, productData)
        },
        onAddToCart = { isAgeRestricted, cartParam, weightDataModel ->
            viewModel.checkAgeRestriction(isAgeRestricted, AddToCartAction(weightDataModel, cartParam, viewModel))
        },
        onChangeQuantity = { isAgeRestricted, quantity, isIncrement ->
            viewModel.checkAgeRestriction(isAgeRestricted, ProductQuantityAction(viewModel, quantity, isIncrement))
        },
        onWidgetScroll = { firstIndex, lastIndex, title ->
            trackWidgetScroll(firstIndex, lastIndex, title, context, true)
        },
        onViewWidgetProducts = { content, title ->
            tracker.trackViewWidgetProducts(content, title)
        },
        onViewChannelProduct = { product, channel ->
            tracker.trackViewDynamicChannelProduct(product.toTrackingProduct(), channel)
        },
        onClickChannelProduct = { product, channel ->
            tracker.trackClickDynamicChannelProduct(product.toTrackingProduct(), channel)
        },
        onWidgetLinkClick = { link, position, widgetTitle ->
            val action = WidgetLinkAction(viewModel, context, link)
            viewModel.openWidgetLink(link, position, widgetTitle, action)
        },
        cartItems = mapCartItems(cartItems).toImmutableList(),
        onSelectIndex = onSelectIndex,
        onRefreshCampaign = { campaignViewModel.refresh(true) },
        onWidgetViewed = { position, widgetTitle ->
            viewModel.trackViewWidget(position, widgetTitle)
        }
    )

    // The dialog is composed only while the state is Show. Dismissing sets Hide, while confirming
    // passes to onAge with AgeConfirmationFailedAction as the failure path.
    if (ageDialogState.value is DialogState.Show) {
        val title = stringResource(R.string.title_age_confirmation_title)
        val body = stringResource(R.string.title_age_confirmation_body)
        val aboveAgeText = stringResource(R.string.action_button_age_greater_21)
        val belowAgeText = stringResource(R.string.action_button_age_lower_21)
        ConfirmDialog(
            title,
            body,
            belowAgeText,
            aboveAgeText,
            { viewModel.mutableAgeDialogState.value = DialogState.Hide },
            { viewModel.onAge(AgeConfirmedAction(ageDialogState), onFailure = AgeConfirmationFailedAction) },
            ButtonOrientation.COLUMN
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
    // For example, quantity 3 sends UpdateCart and quantity 0 sends DeleteCart. Negative values
    // also take the update branch.
    if (param.productQuantity != 0)
        viewModel.updateCart(HandleCart.UpdateCart(param, data, null), productData = productData)
    else
        viewModel.updateCart(HandleCart.DeleteCart(param), productData = productData)
}
