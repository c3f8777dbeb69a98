/*
 * Builds the home screen in Jetpack Compose from a GlobalHomeViewModel, whose LiveData and flows
 * are observed as state, and reloads that data on lifecycle events and on pull-to-refresh. The
 * current HomeContentUiModel decides the layout: a delivery type list with banners for GLOBAL, or
 * the instant or super screen for the other two types. Picking a delivery type builds a new
 * HomeContentUiModel and writes it to the view model. Back either finishes the activity or
 * restores the default model. Two variant bottom sheets, each on its own view model, turn add,
 * edit and favorite actions into cart and favorite calls, and toCartItemModel maps cart data for
 * them.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cart.model2.CartUiModel
import app.category.ui.SuperScreen
import app.category.ui.updateCartQuantity
import app.customer.address.toBannerUiModel
import app.customer.address.toUiModel
import app.customer.address.ColorsList
import app.customer.address.HomeContentUiModel
import app.customer.address.HomeType
import app.portal.deeplink.DeeplinkNavigator
import app.home.actions.InstantScreen
import app.home.actions.updateCartItem
import app.home.header.GradientHeader
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.GlobalHomeViewModel
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.SuperHomeViewModel
import effect.OnLifecycleEvent
import app.mapping.ProductVariantMapper
import cart.CartMode
import portal.PortalNavigator
import alerts.VariantBottomSheet
import app.home.viewmodel.variantProduct
import app.state2.BalanceState
import app.state.BannerState2
import app.state.CustomerAddressState
import app.state.TickerState
import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import app.analytics.events.BaseEvent
import app.state.CartState
import app.ui.modifier.fullScreen
import app.ui.res.ComposeResources
import theme.AppTheme
import app.util.ColorUtils
import util.ValueUtils
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.core.ktutil.callback.ActivityAttribute
import com.fendavel.shop.core.ktutil.callback.StatusBarAttribute
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.toCartDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.delivery.network.model.response.DeliveryTypesItem
import com.fendavel.shop.data.delivery.network.model.response.LocationType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * The hosting context must implement both ActivityAttribute and StatusBarAttribute, since it is
 * cast to each and a mismatch throws ClassCastException. The navigators and view models come from
 * Koin by default. The three callbacks are only forwarded, to the permission launcher and to
 * HomeScreenContent.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GlobalHomeScreen(
    modifier: Modifier = Modifier,
    portalNavigator: PortalNavigator = get(),
    deeplinkNavigator: DeeplinkNavigator = get(),
    globalHomeViewModel: GlobalHomeViewModel = getViewModel(),
    ecommerceTracker: EcommerceTracker = getViewModel(),
    onPermissionResult: (Map<String, Boolean>) -> Unit = {},
    onLoginRequired: () -> Unit = {},
    onFavoriteToggle: (Int) -> Unit = {},
) {
    val context: Context = LocalContext.current
    val activity = context as ActivityAttribute
    val tracker = context as StatusBarAttribute

    val selectedSlot by globalHomeViewModel.stringLiveData.observeAsState("")
    val cartWarningMessages by globalHomeViewModel.deliveryTypesLiveData.observeAsState(emptyList())
    val homeContent by globalHomeViewModel.homeStateLiveData.observeAsState(HomeContentUiModel())
    // Holds the loyaltyState flow, read below as a CustomerAddressState: Idle shows the shimmer
    // and Success supplies the address list.
    val cartState by globalHomeViewModel.loyaltyState.collectAsStateWithLifecycle()
    // Holds the view model's cartState flow, which reaches HomeScreenContent as getCart.
    val homeContentState by globalHomeViewModel.cartState.collectAsStateWithLifecycle()
    val bannerState by globalHomeViewModel.paymentStateFlow.collectAsStateWithLifecycle()
    // Holds isRefreshing, which is false until the flow emits; it seeds the swipe state and is
    // passed on as shouldShowOnboardingHint.
    val coinStates by globalHomeViewModel.isRefreshing.collectAsStateWithLifecycle(false)
    // Any state other than Success, or a null list, gives an empty list, so loyaltyList and
    // selectedAddress never see null.
    val loyaltyState = (cartState as? CustomerAddressState.Success)?.customerAddressDataModel.orEmpty()
    val loyaltyList = ValueUtils.toArrayList(loyaltyState)
    // Holds homeTypeLiveData, starting at BalanceState.IdleState, and is passed to
    // HomeScreenContent as getAstroBalance.
    val cartMode by globalHomeViewModel.homeTypeLiveData.observeAsState(BalanceState.IdleState)

    val systemUiController = rememberSystemUiController()
    ComposeResources.rememberResources()
    // rememberSwipeRefreshState writes coinStates back into the state on each recomposition, so
    // the indicator follows isRefreshing whenever this function recomposes.
    val swipeRefreshState = rememberSwipeRefreshState(coinStates)

    // Acts as a trigger for the refresh effect below: the pull gesture sets it to true and the
    // effect sets it back to false when done.
    var isLoading by remember { mutableStateOf(false) }
    // Starts true and is only ever set to true, so the refresh effect raises the indicator on
    // every pull.
    var perfLoggingDone by remember { mutableStateOf(true) }

    val tickerOrderWidgetState by globalHomeViewModel.promoState.collectAsStateWithLifecycle()
    // Keyed on the flow value, so the derived state is rebuilt on each emission; any non-Success
    // state gives an empty widget list.
    val tickerOrderWidgets by remember(tickerOrderWidgetState) {
        derivedStateOf {
            val state = tickerOrderWidgetState
            if (state is TickerState.Success) state.tickerOrderWidgets else emptyList()
        }
    }
    // Takes the first address, or a blank CustomerAddressDataModel when the list is empty, so in
    // that case the instant screen gets locationId 0.
    val selectedAddress by remember(loyaltyState) {
        derivedStateOf { loyaltyState.firstOrNull() ?: CustomerAddressDataModel() }
    }
    // Gives the banner data on Success; any other state, or null data, yields an empty list.
    val banners by remember(bannerState) {
        derivedStateOf { (bannerState as? BannerState2.Success)?.data ?: emptyList() }
    }

    // The permission result is forwarded only when every requested permission is granted.
    val permissionLauncher = rememberMultiplePermissionsState(
        listOf(
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
    ) { results ->
        if (results.all { it.value }) {
            onPermissionResult(results)
        }
        // A permission missing from the result map counts as denied.
        val coarse = results["android.permission.ACCESS_COARSE_LOCATION"] ?: false
        val fine = results["android.permission.ACCESS_FINE_LOCATION"] ?: false
        // Precise location needs both grants: coarse true with fine false passes false to
        // refreshLocation, whatever happened to POST_NOTIFICATIONS.
        val hasPrecise = coarse && fine
        globalHomeViewModel.refreshLocation(hasPrecise)
    }

    // ON_START runs before ON_RESUME. Each time the screen comes to the foreground, addresses,
    // delivery types, header and banners are requested first, then the ticker widget and balance.
    // The permission request is launched on every ON_START.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                globalHomeViewModel.loadTickerAndOrderWidget()
                globalHomeViewModel.loadBalance()
            }
            Lifecycle.Event.ON_START -> {
                globalHomeViewModel.loadCustomerAddresses()
                globalHomeViewModel.loadDeliveryTypes()
                globalHomeViewModel.loadHeader()
                globalHomeViewModel.loadBanners()
                // Identify the user for analytics
                val customer = globalHomeViewModel.userSession.getCustomerInfo()
                // Attributes are set only when customer info, id and phone number are all present;
                // a customer id of 42 is sent as the string 42.
                if (customer != null) {
                    val uidStr = customer.customerId?.toString()
                    if (uidStr != null) {
                        val mobile = customer.phoneNumber
                        if (mobile != null) {
                            val analyticsMap = hashMapOf(
                                "user_id" to uidStr,
                                "mobile_number" to mobile
                            )
                            // Each pair becomes a string attribute on the analytics client under
                            // its key.
                            analyticsMap.forEach { (key, value) -> globalHomeViewModel.homeAnalytics.collectiveAnalytics.setAttribute(key, BranchParams.BranchParam.StringParam(value)) }
                        }
                    }
                }
                // Request location/notification permissions
                permissionLauncher.launchMultiplePermissionRequest()
            }
            else -> {}
        }
    }

    // Pull-to-refresh reload
    LaunchedEffect(isLoading) {
        // The effect restarts on every change of isLoading. The first composition and the reset to
        // false at the end both stop here, so only a change to true does the reload.
        if (!isLoading) return@LaunchedEffect
        if (perfLoggingDone) {
            swipeRefreshState.isRefreshing = true
        }
        // Reloads the same data as ON_RESUME and part of ON_START; header and banners are not
        // reloaded on pull.
        globalHomeViewModel.loadTickerAndOrderWidget()
        globalHomeViewModel.loadBalance()
        // Like the permission callback, this passes coarse && fine and ignores POST_NOTIFICATIONS.
        val grantedPerms = permissionLauncher.permissions.filter { it.status.isGranted }.map { it.permission }
        // For example, coarse granted with fine denied gives false.
        val permResult = "android.permission.ACCESS_COARSE_LOCATION" in grantedPerms &&
            "android.permission.ACCESS_FINE_LOCATION" in grantedPerms
        globalHomeViewModel.refreshLocation(permResult)
        globalHomeViewModel.loadCustomerAddresses()
        globalHomeViewModel.loadDeliveryTypes()
        // The indicator stays up for 500 ms after the reload calls before it is cleared.
        delay(500L)
        swipeRefreshState.isRefreshing = false
        // Setting isLoading to false restarts the effect, which exits at once, and lets the next
        // pull change it to true again.
        isLoading = false
        perfLoggingDone = true
    }

    // Logs the selection, derives a theme and home type from the item's location type, and
    // publishes a new HomeContentUiModel. The label is the lower-cased title, so Instant is logged
    // as instant and a null title as an empty string. A user id that is not numeric is logged as
    // null.
    val onDeliveryTypeChange: (DeliveryTypesItem) -> Unit = { deliveryItem ->
        val typeLabel = (deliveryItem.title ?: "").lowercase(Locale.ROOT)
        globalHomeViewModel.homeAnalytics.collectiveAnalytics.logEvent(
            "select_delivery_type",
            params = BaseEvent(CommonPropertyModel(
                eventLabel = typeLabel,
                userId = globalHomeViewModel.userSession.getUserId().toIntOrNull(),
                locationId = globalHomeViewModel.getAddressId()
            ))
        )

        val themeColor = when (deliveryItem.locationType) {
            // Location types are matched by their desc strings: HUB takes the instant tab theme,
            // MEGAHUB and MEGAHUB_2_0 take the super tab theme, and any other value takes none.
            LocationType.HUB.desc -> globalHomeViewModel.headerState.value.instantTab
            LocationType.MEGAHUB.desc, LocationType.MEGAHUB_2_0.desc ->
                globalHomeViewModel.headerState.value.superTab
            else -> null
        }

        val homeType: HomeType
        val background: ColorsList
        when (deliveryItem.locationType) {
            LocationType.HUB.desc -> {
                // Each gradient string is parsed with ColorUtils; a missing theme or pattern gives
                // an empty ColorsList.
                val locations = themeColor?.gradientPattern?.map { ColorUtils.parseColor(it) }
                background = ColorsList(locations ?: emptyList())
                homeType = HomeType.INSTANT
            }
            LocationType.MEGAHUB.desc, LocationType.MEGAHUB_2_0.desc -> {
                val locations = themeColor?.gradientPattern?.map { ColorUtils.parseColor(it) }
                background = ColorsList(locations ?: emptyList())
                homeType = HomeType.SUPER
            }
            else -> {
                // Every other location type falls back to GLOBAL with a fixed two-stop background.
                background = ColorsList(listOf(Color(0x0FFFFFFF), Color(0x0FFFFFFF)))
                homeType = HomeType.GLOBAL
            }
        }
        val deliveryTypeId = ValueUtils.orZero(deliveryItem.locationId)
        val subtitle = deliveryItem.subTitle ?: ""
        val icon = deliveryItem.iconUrl ?: ""
        val content = HomeContentUiModel(homeType, deliveryTypeId, background, subtitle, icon)
        globalHomeViewModel.setHomeType(content.type)
        globalHomeViewModel.mutableHomeStateLiveData.value = content
    }

    // With at most one delivery type, including none, back finishes the activity. Otherwise it
    // saves CartMode.GLOBAL and resets the home content to a default HomeContentUiModel.
    val onBackClick: () -> Unit = {
        if (cartWarningMessages.size <= 1) {
            activity.finishActivity()
        } else {
            globalHomeViewModel.saveHomeType(CartMode.GLOBAL)
            globalHomeViewModel.mutableHomeStateLiveData.value = HomeContentUiModel()
        }
    }

    // Runs on each new home content. The status bar turns transparent, with dark icons only for
    // GLOBAL, and only GLOBAL also calls resetStatusBar on the host.
    LaunchedEffect(homeContent) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = homeContent.type == HomeType.GLOBAL)
        if (homeContent.type == HomeType.GLOBAL) {
            tracker.resetStatusBar()
        }
    }

    // The shimmer shows only while the addresses are not loaded (Idle); every other state shows
    // the content.
    if (cartState is CustomerAddressState.Idle) {
        body(Modifier.fullScreen())
    } else {
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { isLoading = true },
            modifier = Modifier,
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(), enabled = homeContent.type != HomeType.GLOBAL)
            ) {
                GradientHeader(colors = homeContent.headersBackground) {
                    // HomeScreenContent returns a composable that the trailing call invokes at
                    // once. Each state goes in through rememberUpdatedState, so the content reads
                    // the newest value. onLoginRequired arrives as onRefresh, onFavoriteToggle as
                    // onLoadMore and onBackClick as onItemClick, and null delivery types are
                    // dropped.
                    HomeScreenContent(
                        widget = loyaltyList.map { it.toUiModel() },
                        onRefresh = onLoginRequired,
                        onLoadMore = onFavoriteToggle,
                        onItemClick = onBackClick,
                        layoutChangeVersion = 0,
                        homeState = rememberUpdatedState(cartState),
                        tickerAndOrderWidget = rememberUpdatedState(tickerOrderWidgets),
                        customerAddress = rememberUpdatedState(selectedAddress),
                        getCart = rememberUpdatedState(homeContentState),
                        getAstroBalance = rememberUpdatedState(cartMode),
                        addressUiModel = rememberUpdatedState(homeContent),
                        deliveryType = rememberUpdatedState(cartWarningMessages.filterNotNull()),
                        shouldShowOnboardingHint = rememberUpdatedState(coinStates),
                        context = context,
                        navigationHandler = portalNavigator,
                        viewModel = globalHomeViewModel,
                    )()
                }
                // The subtitle strip shows only for instant or super content that has a non-empty
                // subtitle.
                if (homeContent.type != HomeType.GLOBAL && homeContent.subTitle.isNotEmpty()) {
                    SelectedDeliveryTypeSubtitle(homeContent)
                }
                when (homeContent.type) {
                    HomeType.GLOBAL -> {
                        val bannerModels = banners.map { it.toBannerUiModel() }.toImmutableList()
                        // The slot string from the view model becomes the section title, and a
                        // tapped delivery type goes to onDeliveryTypeChange.
                        DeliveryTypesSection.showDeliveryTypes(
                            modifier = Modifier.weight(1f),
                            title = selectedSlot,
                            deliveryTypes = cartWarningMessages.filterNotNull().toPersistentList(),
                            banners = bannerModels,
                            onBannerClick = BannerClickHandler(
                                    ecommerceTracker,
                                    globalHomeViewModel,
                                    context,
                                    portalNavigator,
                                    deeplinkNavigator
                                ),
                            onBannerImpression = BannerViewTracker(ecommerceTracker, globalHomeViewModel),
                            onDeliveryTypeClick = { item: DeliveryTypesItem -> onDeliveryTypeChange(item) },
                        )
                    }
                    HomeType.INSTANT -> {
                        InstantScreen(
                            modifier = Modifier.padding(top = AppTheme.spacing.medium),
                            locationId = selectedAddress.locationId ?: 0,
                            onBack = onBackClick,
                        )
                        // This call sits in composition, so it runs again on every recomposition
                        // of this branch, storing false here for instant and true below for super.
                        globalHomeViewModel.appPreference.setSuperNavigation(false)
                    }
                    HomeType.SUPER -> {
                        SuperScreen(
                            modifier = Modifier.padding(top = AppTheme.spacing.medium),
                            onBack = onBackClick,
                        )
                        globalHomeViewModel.appPreference.setSuperNavigation(true)
                    }
                    else -> {}
                }
            }
            // Both variant sheets are composed in every non-Idle state, whatever the home type.
            CartItemsSection()
            LinksSection()
        }
    }
}

/**
 * Shows the header icon and a formatted subtitle on a type-specific background. INSTANT and SUPER
 * each insert subTitle into their own string resource. Any other type gets the neutral background
 * and empty text, though the caller only shows this strip for non-GLOBAL content.
 */
@Composable
fun SelectedDeliveryTypeSubtitle(
    selectedDeliveryTypesItem: HomeContentUiModel,
    modifier: Modifier = Modifier,
) {
    val backgroundColor: Color
    val subtitle: String
    when (selectedDeliveryTypesItem.type) {
        HomeType.INSTANT -> {
            backgroundColor = AppTheme.colors.instantBackground
            subtitle = ComposeResources.stringResource(
                R.string.instant_subtitle,
                arrayOf(selectedDeliveryTypesItem.subTitle)
            )
        }
        HomeType.SUPER -> {
            backgroundColor = AppTheme.colors.superBackground
            subtitle = ComposeResources.stringResource(
                R.string.super_subtitle,
                arrayOf(selectedDeliveryTypesItem.subTitle)
            )
        }
        else -> {
            backgroundColor = AppTheme.colors.neutralBackground
            subtitle = ""
        }
    }
    Box(modifier = modifier.fillMaxWidth().background(backgroundColor)) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small)
        ) {
            // The icon is fixed at 24 dp and has an empty content description.
            AsyncImage(
                model = selectedDeliveryTypesItem.headerIconUrl,
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = AppTheme.spacing.small)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.subtitleText,
                style = AppTheme.typography.subtitle,
            )
        }
    }
}

/**
 * Shows the variant bottom sheet bound to a HomeViewModel, passing the current cart items as
 * cartItems and an empty allItems list. Adding a variant goes through checkAgeRestriction with the
 * product's isTwentyOne flag, while a quantity edit calls updateCartItem directly. Favorites also
 * pass through checkAgeRestriction. A null visibility value counts as hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CartItemsSection(
    homeViewModel: HomeViewModel = getViewModel(),
) {
    val cartState by homeViewModel.cartItemDataState.collectAsStateWithLifecycle()
    val isVariantSheetVisible by homeViewModel.showVariantSheet.observeAsState()
    val variantState by homeViewModel.variantProduct.collectAsStateWithLifecycle()
    // Only an ItemAdded cart state yields items and every other state gives an empty list; each
    // item goes through toCartDataModel and then toCartItemModel.
    val cartItems by remember(cartState) {
        derivedStateOf {
            val state = cartState
            ((state as? CartState.ItemAdded)?.item?.cartItems ?: emptyList())
                .map { toCartItemModel(it.toCartDataModel()) }
        }
    }
    VariantBottomSheet(
        variantState = variantState,
        cartItems = cartItems.toImmutableList(),
        allItems = persistentListOf(),
        onItemChanged = { variant ->
            homeViewModel.searchKeyword.value = "productVariant"
            val changeCartParam = ChangeCartParam(variant.productId, variant.productQuantity, source = "productVariant")
            val weight = ProductWeightDataModel(variant.productId, variant.productQuantity, variant.productVolume, variant.productWeight)
            homeViewModel.checkAgeRestriction(variant.isTwentyOne) {
                // Passed as the block for checkAgeRestriction, so whether the cart changes is
                // decided there.
                updateCartItem(weight, changeCartParam, homeViewModel)
            }
        },
        onItemEdit = { variant, quantity, _ ->
            homeViewModel.searchKeyword.value = "productVariant"
            val changeCartParam = ChangeCartParam(variant.productId, quantity, source = "productVariant")
            updateCartItem(
                ProductWeightDataModel(variant.productId, quantity, variant.productVolume, variant.productWeight),
                changeCartParam,
                homeViewModel
            )
        },
        onItemToggle = { productId, isFavorite, isRestricted ->
            homeViewModel.checkAgeRestriction(isRestricted, FavoriteToggleAction(homeViewModel, productId, isFavorite))
        },
        onAction = { homeViewModel.hideBottomSheetVariant() },
        isShowing = isVariantSheetVisible ?: false,
        onDismiss = { visible ->
            if (!visible) {
                // Dismissal hides the sheet only when the reported visibility is false.
                homeViewModel.hideBottomSheetVariant()
            }
        },
    )
}

/**
 * Mirrors CartItemsSection on a SuperHomeViewModel. locationState supplies the variant state, the
 * cart items go to allItems with cartItems left empty, and add and favorite actions are gated
 * through runIfLoggedIn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LinksSection(
    homeViewModel: SuperHomeViewModel = getViewModel(),
) {
    val cartState by homeViewModel.cartState.collectAsStateWithLifecycle()
    val isVariantSheetVisible by homeViewModel.bottomSheetVisible.observeAsState()
    val variantState by homeViewModel.locationState.collectAsStateWithLifecycle()
    val cartItems by remember(cartState) {
        derivedStateOf {
            val state = cartState
            ((state as? CartState.ItemAdded)?.item?.cartItems ?: emptyList())
                .map { toCartItemModel(it.toCartDataModel()) }
        }
    }
    VariantBottomSheet(
        variantState = variantState,
        cartItems = persistentListOf(),
        allItems = cartItems.toImmutableList(),
        onItemChanged = { variant ->
            homeViewModel._bottomSheetVariant.value = "productVariant"
            val changeCartParam = ChangeCartParam(variant.productId, variant.productQuantity, source = "productVariant")
            val weight = ProductWeightDataModel(variant.productId, variant.productQuantity, variant.productVolume, variant.productWeight)
            // In this section, adding sends the add directly, while quantity changes go
            // through updateCartQuantity with the variant mapped to a product item.
            homeViewModel.runIfLoggedIn(variant.isTwentyOne, AddToCartWithParamAction(weight, changeCartParam, homeViewModel))
        },
        onItemEdit = { variant, quantity, _ ->
            homeViewModel._bottomSheetVariant.value = "productVariant"
            updateCartQuantity(
                ChangeCartParam(variant.productId, quantity, source = "productVariant"),
                ProductWeightDataModel(variant.productId, quantity, variant.productVolume, variant.productWeight),
                homeViewModel,
                ProductVariantMapper.toProductModel(variant)
            )
        },
        onItemToggle = { productId, isFavorite, isRestricted ->
            homeViewModel.runIfLoggedIn(isRestricted, FavoriteRequestAction(homeViewModel, productId, isFavorite))
        },
        onAction = { homeViewModel.hideBottomSheetVariant() },
        isShowing = isVariantSheetVisible ?: false,
        onDismiss = { visible ->
            if (!visible) {
                // As in CartItemsSection, only a false visibility hides the sheet.
                homeViewModel.hideBottomSheetVariant()
            }
        },
    )
}

/**
 * Null fields become "", 0 or false, so a missing value can't be told apart from a
 * real zero or empty one. The arguments are positional and must stay in the order CartUiModel
 * declares.
 */
fun toCartItemModel(dataModel: CartDataModel): CartUiModel {
    // For example, a null productQuantity maps to 0, a null productActive to false and a null note
    // to an empty string; isModifier is the only field passed through without a default.
    return CartUiModel(
        dataModel.productHeight ?: "",
        ValueUtils.orZero(dataModel.productVolume),
        dataModel.productImage ?: "",
        ValueUtils.orZero(dataModel.productWeight),
        dataModel.productWidth ?: "",
        dataModel.productPrice ?: "",
        ValueUtils.orZero(dataModel.productDiscountDailyQuota),
        ValueUtils.orZero(dataModel.productQuantityNonDiscount),
        dataModel.productName ?: "",
        ValueUtils.orZero(dataModel.productQuantity),
        ValueUtils.orZero(dataModel.productInventoryDiscountId),
        dataModel.productDiscountPrice ?: "",
        ValueUtils.orZero(dataModel.productId),
        dataModel.productDiscountPercentage ?: "",
        ValueUtils.orZero(dataModel.productStock),
        dataModel.productActive ?: false,
        ValueUtils.orZero(dataModel.productDiscountStock),
        dataModel.productLength ?: "",
        ValueUtils.orZero(dataModel.earnedAstroCoin),
        ValueUtils.orZero(dataModel.totalEarnedAstroCoin),
        dataModel.note ?: "",
        dataModel.isNoteEligible ?: false,
        ValueUtils.orZero(dataModel.limitQuantity),
        dataModel.isModifier,
    )}
