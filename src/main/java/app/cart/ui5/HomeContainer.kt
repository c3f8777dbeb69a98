/*
 * Builds the home screen in Compose and connects it to navigation, cart, favorite, permission and
 * analytics work. HomeContainer gathers its view models from Koin and asks for notification and
 * location permissions as one group. It registers a flash-sale broadcast receiver only while the
 * screen is started, reloads the carts when the tabs change and runs a full reload on each refresh
 * trigger. Age-restricted clicks pass a CartAction to checkAgeRestriction; on success or after the
 * age dialog is confirmed, the same action reaches handleCartAdd. handleCartAdd either opens a
 * screen or sends the change to the main or super view model, depending on isSuper.
 */
package app.cart.ui5

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.fendavel.shop.R
import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity
import com.fendavel.shop.feature.home.view.activity.HomePwpListActivity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.delay
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import customer.address.AddressSettingsSource as AddressFeature
import analytics.CommonPropertyModel
import callback.HomeCallback
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import app.portal.deeplink.DeeplinkNavigator
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import effect.OnResumeEffect
import inbox.InboxFeature
import mapper.toCampaignContent
import app.customer.address.BannerLayout
import app.customer.address.CategoryDataUiModel
import portalapi.OrderPortalApi as OrderFeature
import portal.PortalNavigator
import app.navigation.FeatureScreen as ProductListFeature
import refund.RefundFeature
import app.refund4.RefundResultBottomSheet
import serviceapi.CartItemContext as SearchFeature
import snackbar.AppSnackbar
import app.state.AutoApplyState
import app.state.CartAction
import app.state.DialogState
import state.TabState
import app.state.UiEvent
import app.state.PromptState
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.MessageViewModel
import app.home.viewmodel.RefundViewModel
import app.home.viewmodel.ReviewPromptFetch
import app.home.viewmodel.SuperHomeViewModel
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Hosts the home screen for an Activity that also implements ProductInterface and HomeCallback. It
 * owns the local refresh and banner flags and forwards every HomeScreen event to a view model, a
 * navigator or the tracker. The default parameters resolve through Koin, so callers normally pass
 * only a modifier and an optional permission-result callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HomeContainer(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel2 = koinViewModel(),
    portalNavigator: PortalNavigator = get(),
    deeplinkNavigator: DeeplinkNavigator = get(),
    onPermissionResult: (Map<String, Boolean>) -> Unit = { _ -> },
) {
    val homeVm = homeViewModel
    // Each koinViewModel call is scoped to the current ViewModelStoreOwner, so these instances
    // survive recomposition and are shared with any other composable that asks for the same type
    // there.
    val campaignViewModel: CampaignViewModel = koinViewModel()
    val refundViewModel: RefundViewModel = koinViewModel()
    // The holder is shared by the start effect, its stop callback and the receiver itself, so the
    // instance that is registered is the one handed to the cleanup.
    val flashSaleReceiver = Ref.ObjectRef<BroadcastReceiver?>()

    // All three permissions are requested together, and the result map is keyed by permission
    // name.
    val permissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        onPermissionsResult = { results ->
            // The caller is only told about the result once every permission was granted.
            if (results.all { it.value }) {
                // Only this call depends on full success; the view-model notice, the tracking
                // event and the location update below run for every outcome, including a full
                // denial.
                onPermissionResult(results)
            }
            homeVm.onPermissionRequested()
            val isCoarse = results[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            val isFine = results[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val status = when {
                // Fine outranks coarse in the label: fine true with coarse false still tracks the
                // precise label, yet launchLocation and updateLocationPermission below get false
                // because they need both.
                isFine -> "permission true - precise"
                isCoarse -> "permission true - approximate"
                else -> "permission false"
            }
            val userId = homeVm.userId
            val locationId = homeVm.getLocationId()
            homeVm.homeTracker.trackClickButton(
                CommonPropertyModel(
                    eventCategory = "homepage",
                    eventAction = "click button on location permission pop up - $status",
                    locationId = locationId,
                    screenName = "homepage",
                    userId = userId
                )
            )
            homeVm.launchLocation(isCoarse && isFine)
            homeVm.updateLocationPermission(isCoarse && isFine)
        }
    )
    // Like the permission callback, coarse and fine location count and notifications don't.
    val isLocationGranted = {
        permissionsState.permissions.filter { it.permission != Manifest.permission.POST_NOTIFICATIONS }.all { it.status.isGranted }
    }
    val scope = rememberCoroutineScope()

    // Starts true so the auto-apply banner can show on the first Success; the banner's dismiss
    // lambda sets it false, which lasts while this composition stays alive.
    var shouldDisplayAutoApplyDialog by remember { mutableStateOf(true) }
    // Refresh trigger: onRefresh and banner clicks set it true, and the refresh effect keyed on it
    // sets it back to false when done, so each rise to true runs one reload.
    var isRefreshing by remember { mutableStateOf(false) }
    // Chooses whether a refresh turns on the view model's loading flag; a banner click clears it
    // for one silent refresh, and the refresh effect restores it to true afterwards.
    var isShowLoader by remember { mutableStateOf(true) }

    // These three view models come from the same Koin scope as those above; superHomeViewModel is
    // the target for every isSuper action.
    val superHomeViewModel: SuperHomeViewModel = koinViewModel()
    val ecommerceTracker: EcommerceTracker = koinViewModel()
    val messageViewModel: MessageViewModel = koinViewModel()

    val cartState by homeVm.cartState.collectAsStateWithLifecycle()
    val homeListState by homeVm.tabState.collectAsStateWithLifecycle()
    val autoApplyNewUser by homeVm.autoApplyState.collectAsStateWithLifecycle()
    // Kept as a State object rather than a delegate so the confirm callback below reads its
    // current value when confirmation succeeds, not the value from the last composition.
    val ageConfirmationState = homeVm.ageConfirmationState.observeAsState(DialogState.Initial)
    // The initial PromptState.Empty keeps the review effect idle until the flow delivers a
    // Success.
    val promptState by homeVm.promptState.collectAsState(PromptState.Empty)

    val context = LocalContext.current
    // Both casts need the hosting context to implement these interfaces; any other host throws
    // ClassCastException during composition.
    val productInterface = context as ProductInterface
    val homeCallback = context as HomeCallback
    // remember keeps one review manager for this composition instead of creating one on every
    // recomposition.
    val reviewManager = remember { ReviewManagerFactory.create(context) }
    // Each start of the home checks whether to ask for a review (the check asks the backend at most once a day).
    LifecycleStartEffect(homeVm) {
        // Launched in the view model's scope, not the composition's, so the fetch keeps running if
        // the screen stops before it finishes.
        homeVm.viewModelScope.launch { ReviewPromptFetch(homeVm).execute() }
        // Nothing is undone on stop, since the fetch belongs to the view model scope.
        onStopOrDispose { }
    }

    // Keyed on context, this registers on each start and unregisters on each stop or disposal, so
    // flash-sale broadcasts arrive only while the home is started.
    LifecycleStartEffect(context) {
        // A new receiver is built at every start and stored before registration, so the stop
        // callback cleans up that same instance and not an earlier one.
        flashSaleReceiver.element = FlashSaleReceiver(campaignViewModel, flashSaleReceiver)
        if (Build.VERSION.SDK_INT >= 34) {
            // With RECEIVER_NOT_EXPORTED and this one action in the filter, only broadcasts
            // carrying that action from within the app reach the receiver.
            ContextCompat.registerReceiver(
                context,
                flashSaleReceiver.element,
                IntentFilter("com.fendavel.shop.flashSale"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {
            // Below API 34 the compat call keeps the receiver limited to this app's own senders as well.
            ContextCompat.registerReceiver(
                context,
                flashSaleReceiver.element,
                IntentFilter("com.fendavel.shop.flashSale"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        onStopOrDispose {
            // The receiver may have unregistered itself already; ReceiverCleanup allows for that.
            ReceiverCleanup(DisposableEffectScope(), context, flashSaleReceiver).dispose()
        }
    }

    // Runs on every resume, including the return from screens opened below, so permission changes
    // made in system settings and refund results are picked up and the host's pending deeplink
    // handling gets the navigator.
    OnResumeEffect {
        // isLocationGranted is a lambda, so the grant status is read fresh on each resume rather
        // than captured once.
        homeVm.refreshPermission(isLocationGranted())
        refundViewModel.loadRefund()
        homeCallback.handlePendingDeeplink(deeplinkNavigator)
    }

    val homeFavoriteState by homeVm.putFavoriteState.collectAsState()
    // Keyed on the event value, so the effect restarts only when a different value arrives; a
    // StateFlow does not emit an equal value again, so the same message is not shown twice in a
    // row.
    LaunchedEffect(homeFavoriteState) {
        if (homeFavoriteState is UiEvent.ShowMessage) {
            messageViewModel.showTimedMessage((homeFavoriteState as UiEvent.ShowMessage).message)
        }
    }
    // observeAsState with no initial value starts at null, and null is not ShowMessage, so nothing
    // shows until the LiveData emits.
    val superFavoriteState by superHomeViewModel.favoriteResult.observeAsState()
    LaunchedEffect(superFavoriteState) {
        if (superFavoriteState is UiEvent.ShowMessage) {
            // Messages from both view models go to the same MessageViewModel, which HomeMessage
            // renders as one snackbar.
            messageViewModel.showTimedMessage((superFavoriteState as UiEvent.ShowMessage).message)
        }
    }
    HomeMessage(messageViewModel)

    // Recomputed only when homeListState changes; any state other than Success maps to an empty
    // list, and a null locationId, title or imageUrl becomes 0 or an empty string.
    val tabs by remember(homeListState) {
        derivedStateOf {
            val listState = homeListState
            ((listState as? TabState.Success)?.data ?: emptyList()).map {
                HomeTabUiModel(locationId = it.locationId ?: 0, title = it.title.orEmpty(), imageUrl = it.imageUrl.orEmpty())
            }
        }
    }
    // tabCount is never below 1, because an empty tab list counts as one; a value above 1
    // therefore means at least two tabs came back, and it gates the superHomeViewModel loads here
    // and in the refresh effect.
    val tabCount by remember(tabs) {
        derivedStateOf { if (tabs.isEmpty()) 1 else tabs.size }
    }
    // Keyed on the list's hashCode, so it runs once on first composition with the empty list and
    // again whenever the mapped tab contents change.
    LaunchedEffect(tabs.hashCode()) {
        // With zero or one tab only the main cart loads; with two or more, both carts load and the
        // cart count is refreshed either way.
        if (tabCount > 1) {
            superHomeViewModel.loadCart()
        }
        homeVm.loadCart()
        productInterface.refreshCartCount(false)
    }

    when (autoApplyNewUser) {
        is AutoApplyState.Success -> {
            // A property delegated with by cannot be smart cast, so the Success value is cast
            // explicitly here and in the argument below.
            val data = (autoApplyNewUser as AutoApplyState.Success).data
            // The dialog needs a non-blank title, icon and subtitle; otherwise nothing is shown.
            if (data.banner.title.isNotBlank() && data.banner.icon.isNotBlank() && data.banner.subtitle.isNotBlank()) {
                // The dismiss lambda only flips the local flag; AutoApplyBanner gets that flag and
                // decides from it whether the dialog stays visible.
                AutoApplyBanner(
                    shouldDisplayAutoApplyDialog,
                    (autoApplyNewUser as AutoApplyState.Success).data,
                    { shouldDisplayAutoApplyDialog = false }
                )
            }
        }
        else -> {}
    }

    // A refresh reloads location with the current grant status, then categories, banners, widgets
    // and the auto-apply voucher, and the super sections too when more than one tab exists.
    LaunchedEffect(isRefreshing) {
        // The effect also runs on first composition and again after isRefreshing is reset to
        // false; both cases return here without reloading.
        if (!isRefreshing) return@LaunchedEffect
        if (isShowLoader) {
            // Skipped when isShowLoader is false, which the banner click sets so that its refresh
            // runs without the loading indicator.
            homeVm.loadingState.value = true
        }
        homeVm.launchLocation(isLocationGranted())
        homeVm.loadCategories()
        homeVm.loadBanners()
        homeVm.loadWidgets()
        homeVm.loadAutoApplyVoucher()
        if (tabCount > 1) {
            superHomeViewModel.loadCategories()
            superHomeViewModel.loadProducts(true)
            superHomeViewModel.loadBanners()
            superHomeViewModel.loadPwp()
            superHomeViewModel.loadCatalogues()
        }
        // Keeps the loading flag on for at least 500 ms after the loads are started, then clears
        // it.
        delay(500L)
        homeVm.loadingState.value = false
        // Resetting isRefreshing restarts this effect, which returns at once, and lets the next
        // pull or banner click trigger another reload; isShowLoader goes back to true so later
        // pulls show the loader again.
        isRefreshing = false
        isShowLoader = true
    }

    LaunchedEffect(promptState) {
        // Only a Success with showPrompt true starts the review flow. The flow is requested
        // asynchronously and launched only if that request succeeds; a failed request ends
        // silently.
        if (promptState is PromptState.Success) {
            if ((promptState as PromptState.Success).showPrompt) {
                val task = reviewManager.requestReviewFlow()
                task.addOnCompleteListener { result ->
                    if (result.isSuccessful) {
                        // launchReviewFlow needs an Activity, so this also relies on the host
                        // context being one.
                        reviewManager.launchReviewFlow(context as Activity, result.result)
                    }
                }
            }
        }
    }

    // remember with no keys keeps this lookup for the life of the composition; it is recomputed
    // only if Compose state read inside the lookup changes.
    val productListContent by remember {
        derivedStateOf { portalNavigator.getFeature(ProductListFeature::class).content() }
    }

    // Each callback maps one UI event to navigation, a cart or favorite change, or tracking.
    // Category, catalogue and product events first pass through checkAgeRestriction with a
    // CartAction, so the same action can be replayed after the age dialog.
    HomeScreen(
        productListContent,
        modifier,
        onSearchClick = {
            portalNavigator.navigate(SearchFeature::class) { feature ->
                context.startActivity(feature.createIntent(context, homeVm.getLocationId()))
            }
        },
        onRefresh = { isRefreshing = true },
        onCategoryClick = { category, isSuper ->
            val action = CartAction.OpenCategory(category, isSuper)
            homeVm.checkAgeRestriction(category?.isTwentyOne ?: false, action) {
                // The tracked path is used, so a category click is also reported as a
                // select-promotion event.
                handleCartAdd(action, homeVm, superHomeViewModel, context, portalNavigator, ecommerceTracker)
            }
        },
        onBannerClick = { banner, index, isSuper, bannerType ->
            val suffix = if (bannerType is BannerLayout.TwoByTwo) " - banner 2x2" else ""
            val label = if (bannerType is BannerLayout.TwoByTwo) bannerType.title else banner.name
            if (banner.urlLink.isNotEmpty()) {
                // A banner with a link opens as a deeplink; otherwise the product list opens for
                // that banner. Either way a silent refresh follows, and the click is tracked; a
                // 2x2 layout adds a suffix to the action and uses its own title as the label.
                deeplinkNavigator.openUri(context, banner.urlLink)
            } else {
                val listState = homeVm.tabState.value
                var locationId: Int? = null
                if (listState is TabState.Success) {
                    // Location id comes from the second tab: with tabs loaded but only one present
                    // it is 0, and when the tab state is not Success it stays null.
                    locationId = listState.data.getOrNull(1)?.locationId ?: 0
                }
                portalNavigator.navigate(ProductListFeature::class) { feature ->
                    context.startActivity(feature.createBannerIntent(context, banner, locationId, isSuper))
                }
            }
            isRefreshing = true
            isShowLoader = false
            ecommerceTracker.trackSelectPromotion(
                "homepage",
                "click banner$suffix",
                label,
                ecommerceTracker.bannerItem(banner, index)
            )
        },
        onInboxClick = {
            portalNavigator.navigate(InboxFeature::class) { feature ->
                context.startActivity(feature.createIntent(context))
            }
        },
        onAddressClick = {
            val userPreferences = homeVm.userPreferences
            val loginType = userPreferences.storage.getLoginType()
            if (userPreferences.storage.isLoggedIn() && (loginType == 0 || loginType == 1)) {
                // Only logged-in users with login type 0 or 1 open the address screen with their
                // stored address id; everyone else opens it without one.
                val addressId = homeVm.addressPreferences.storage.getAddressId()
                portalNavigator.navigate(AddressFeature::class) { feature ->
                    context.startActivity(feature.createIntent(context, addressId))
                }
            } else {
                portalNavigator.navigate(AddressFeature::class) { feature ->
                    context.startActivity(feature.createIntent(context))
                }
            }
        },
        onCatalogueClick = { category, isSuper ->
            if ((category?.destinationUrl ?: "").isNotBlank()) {
                // A non-blank destination URL opens as a deeplink and skips the age check;
                // otherwise the catalogue is age-checked and opened like a category.
                deeplinkNavigator.openUri(context, category?.destinationUrl ?: "")
            } else {
                val action = CartAction.OpenCatalogue(category, isSuper)
                homeVm.checkAgeRestriction(category?.isTwentyOne ?: false, action) {
                    handleCartAdd(action, homeVm, superHomeViewModel, context, portalNavigator, ecommerceTracker)
                }
            }
        },
        onLinkClick = { link ->
            homeVm.openLink(link) { deeplinkNavigator.openUri(context, link) }
        },
        onWidgetLinkClick = { link, index, widgetTitle ->
            homeVm.openWidgetLink(link, index, widgetTitle) { deeplinkNavigator.openUri(context, link) }
        },
        onAreaClick = {
            context.startActivity(
                BaseWebViewActivity.createIntent(context, "https://shop.example/area", webViewToolbarTitle = "Shop Area")
            )
        },
        onCartChange = { param, data, isSuper, productData ->
            if (isSuper) {
                // Super cart: a null or non-zero quantity updates the item through a new param
                // whose null id or quantity becomes 0, and exactly 0 deletes it. For example, 3
                // updates to 3, 0 deletes, and null updates with 0.
                val quantity = param.productQuantity
                if (quantity == null || quantity != 0) {
                    val updateParam = ChangeCartParam(
                        productId = param.productId ?: 0,
                        productQuantity = param.productQuantity ?: 0
                    )
                    superHomeViewModel.addToCart(
                        handleCart = HandleCart.UpdateCart(updateParam, data, null),
                        product = productData
                    )
                } else {
                    val deleteParam = ChangeCartParam(productId = param.productId ?: 0, productQuantity = 0)
                    superHomeViewModel.addToCart(
                        handleCart = HandleCart.DeleteCart(deleteParam),
                        product = productData
                    )
                }
            } else {
                // The main cart follows the same zero-means-delete rule but passes the incoming
                // param through unchanged.
                val quantity = param.productQuantity
                if (quantity == null || quantity != 0) {
                    homeVm.addToCart(handle = HandleCart.UpdateCart(param, data, null), productData = productData)
                } else {
                    homeVm.addToCart(handle = HandleCart.DeleteCart(param), productData = productData)
                }
            }
        },
        onAddToCart = { isAdult, param, data, isSuper ->
            val action = CartAction.AddProductToCart(param = param, data = data, isSuper = isSuper)
            homeVm.checkAgeRestriction(isAdult, action) {
                // The add, detail and favorite actions use the untracked path, so handleCartAdd
                // gets no tracker for them.
                handleActionWithoutTracking(action, homeVm, superHomeViewModel, context, portalNavigator)
            }
        },
        onProductClick = { isAdult, productId, grammation, isSuper ->
            val action = CartAction.ShowProductDetail(productId = productId, grammation = grammation, isSuper = isSuper)
            homeVm.checkAgeRestriction(isAdult, action) {
                handleActionWithoutTracking(action, homeVm, superHomeViewModel, context, portalNavigator)
            }
        },
        onFavoriteClick = { isAdult, productId, isFavorite, isSuper ->
            val action = CartAction.SetItemToFavorite(productId = productId, isFavorite = isFavorite, isSuper = isSuper)
            homeVm.checkAgeRestriction(isAdult, action) {
                // SetItemToFavorite carries the current state, and handleCartAdd sends its
                // negation, so tapping a favorited item unfavorites it.
                handleActionWithoutTracking(action, homeVm, superHomeViewModel, context, portalNavigator)
            }
        },
        onChannelSeeAllClick = { locationId, categoryId, title, isSuper ->
            val channelCategoryId: Int? = categoryId
            val intent = Intent(context, DynamicChannelActivity::class.java)
            val bundle = Bundle()
            if (channelCategoryId != null) {
                // category_id is added only when present, so a null id leaves the key absent;
                // title, location_id and is_super are always set.
                bundle.putInt("category_id", channelCategoryId)
            }
            bundle.putString("title", title)
            bundle.putInt("location_id", locationId)
            bundle.putBoolean("is_super", isSuper)
            intent.putExtras(bundle)
            context.startActivity(intent)
        },
        onPwpSeeAllClick = { isSuper ->
            val userId = campaignViewModel.userRepository.getUserId().toIntOrNull()
            val locationId = campaignViewModel.getLocationId(isSuper)
            homeVm.homeTracker.trackClickComponent(
                CommonPropertyModel(
                    event = "click_component",
                    eventCategory = "homepage",
                    eventAction = "click lihat semua on product card - pwp product",
                    eventLabel = "",
                    locationId = locationId,
                    screenName = "homepage",
                    userId = userId
                )
            )
            context.startActivity(Intent(context, HomePwpListActivity::class.java))
        },
        onTopBannerView = { banner, index, _ ->
            ecommerceTracker.trackViewPromotionWithName(
                category = "homepage",
                action = "view banner",
                label = banner.name,
                promotionName = "view full top banner",
                items = arrayOf(ecommerceTracker.bannerItem(banner, index))
            )
        },
        onGridBannerView = { banners, bannerName ->
            ecommerceTracker.trackViewPromotion(
                category = "homepage",
                action = "view banner - banner 2x2",
                label = bannerName,
                items = ecommerceTracker.bannerItems(banners).toTypedArray(),
                isSuper = false
            )
        },
        onSuperGridBannerView = { banners, bannerName ->
            ecommerceTracker.trackViewPromotion(
                category = "homepage",
                action = "view banner - banner 2x2",
                label = bannerName,
                items = ecommerceTracker.bannerItems(banners).toTypedArray(),
                isSuper = true
            )
        },
        onCatalogueView = { catalogues ->
            ecommerceTracker.trackViewPromotion(
                category = "homepage",
                action = "view catalogue",
                label = "",
                items = homeVm.catalogueItems(catalogues).toTypedArray(),
                isSuper = false
            )
        },
        onSuperCatalogueView = { catalogues ->
            ecommerceTracker.trackViewPromotionWithName(
                category = "homepage",
                action = "view catalogue",
                label = "",
                promotionName = "view catalogue super",
                items = homeVm.catalogueItems(catalogues).toTypedArray()
            )
        },
        onCategoryView = { categories ->
            ecommerceTracker.trackViewPromotion(
                category = "homepage",
                action = "view category",
                label = "",
                items = homeVm.categoryItems(categories).toTypedArray(),
                isSuper = false
            )
        },
        onSuperCategoryView = { categories ->
            ecommerceTracker.trackViewPromotionWithName(
                category = "homepage",
                action = "view category",
                label = "",
                promotionName = "view category super",
                items = homeVm.categoryItems(categories).toTypedArray()
            )
        },
        onRecommendationView = { content, title ->
            val itemList = "item_list" to
                "/homepage - product list - recommendation " + title.lowercase(Locale.getDefault())
            val action = title.lowercase(Locale.getDefault())
            val products = content.map { it.copy(productPrice = it.productDiscountPrice.ifBlank { it.productPrice }) }
            val items = homeVm.productItems(products).toTypedArray()
            val label = "recommendation-" + title.lowercase(Locale.getDefault())
            ecommerceTracker.trackViewItemList(
                itemList,
                category = "homepage",
                action = action,
                label = label,
                items = items
            )
        },
        onRecommendationClick = { product, channel ->
            val label = channel.channelTitle.lowercase(Locale.getDefault())
            val itemList = "item_list" to "/homepage - product list - recommendation $label"
            val products = listOf(product.copy(productPrice = product.productDiscountPrice.ifBlank { product.productPrice }))
            val items = homeVm.productItems(products).toTypedArray()
            ecommerceTracker.trackSelectItem(itemList, category = "homepage", label = label, items = items)
        },
        onRecommendationAddToCart = { product, channel ->
            val label = channel.channelTitle.lowercase(Locale.getDefault())
            val itemList = "item_list" to "/homepage - product list - recommendation $label"
            val items = homeVm.productItems(listOf(product)).toTypedArray()
            ecommerceTracker.trackAddToCart(
                itemList,
                "cartId" to "",
                category = "homepage",
                action = "click add to cart on product card - recommendation",
                label = label,
                items = items
            )
        },
        onPwpProductClick = { index, pwpContent, isSuper ->
            campaignViewModel.trackClickPwpProduct(index, pwpContent, isSuper)
            val content = pwpContent.toCampaignContent()
            portalNavigator.navigate(ProductListFeature::class) { feature ->
                context.startActivity(feature.createPwpIntent(context, content, isSuper))
            }
        },
        onPwpProductView = { index, pwpContent, isSuper ->
            campaignViewModel.trackViewPwpProduct(index, pwpContent, isSuper)
        },
        onPwpAddToCart = { quantity, pwpItem, _ ->
            val itemList = "/homepage - product list - pwp" + pwpItem.campaignName
            ecommerceTracker.trackAddToCart(
                "item_list" to itemList,
                "cartId" to "",
                category = "homepage",
                action = "click add to cart on product card - pwp",
                label = pwpItem.campaignName + " - " + pwpItem.campaignLabel,
                items = arrayOf(campaignViewModel.pwpEcommerceItem(quantity, pwpItem))
            )
        },
        onCatalogueIdClick = { catalogueId, isSuper ->
            val category = CategoryDataUiModel(categoryId = catalogueId)
            handleCartAdd(
                CartAction.OpenCategoryById(category, isSuper),
                homeVm,
                superHomeViewModel,
                context,
                portalNavigator,
                ecommerceTracker
            )
        },
        onUrlClick = { url ->
            if (url.startsWith("shopapp://", ignoreCase = true)) {
                // Only URLs with the app scheme, matched without regard to case, go to the
                // deeplink navigator; every other URL opens in the in-app web view.
                deeplinkNavigator.openUri(context, url)
            } else {
                context.startActivity(BaseWebViewActivity.createIntent(context, url))
            }
        },
        onWidgetView = { index, widgetTitle ->
            homeVm.trackViewWidget(index, widgetTitle)
        },
        onOrderClick = { orderId ->
            portalNavigator.navigate(OrderFeature::class) { feature ->
                context.startActivity(feature.createIntent(context, orderId))
            }
        }
    )

    // Shown while the age state is ShowDialog; dismissing sets Dismiss, which removes the dialog
    // on the next composition.
    if (ageConfirmationState.value is DialogState.ShowDialog) {
        val title = stringResource(R.string.title_age_confirmation_title)
        val message = stringResource(R.string.title_age_confirmation_body)
        val ageGreaterText = stringResource(R.string.action_button_age_greater_21)
        val ageLowerText = stringResource(R.string.action_button_age_lower_21)
        showConfirmDialog(
            title = title,
            subtitle = message,
            cancelLabel = ageLowerText,
            confirmLabel = ageGreaterText,
            onDismiss = { homeVm.mutableAgeConfirmationState.value = DialogState.Dismiss },
            onConfirm = {
                homeVm.confirmAge(
                    onSuccess = {
                        (ageConfirmationState.value as? DialogState.ShowDialog)?.let {
                            // Replays the action stored in the dialog state, read again at this
                            // moment; if the state is no longer ShowDialog, nothing runs. A failed
                            // confirmation does nothing.
                            handleActionWithoutTracking(it.nextEvent, homeVm, superHomeViewModel, context, portalNavigator)
                        }
                    },
                    onFailure = {}
                )
            },
            layout = ItemLayout.COLUMN
        )
    }

    // The sheet reads refundViewModel, which OnResumeEffect reloads on each resume; its action
    // opens the refund screen.
    RefundResultBottomSheet(
        {
            portalNavigator.navigate(RefundFeature::class) { feature ->
                context.startActivity(feature.createIntent(context))
            }
        },
        refundViewModel
    )
}

/**
 * Shows the current message as a snackbar raised 64 dp above the bottom edge, and shows nothing
 * while the message is null.
 */
@Composable
internal fun HomeMessage(
    messageViewModel: MessageViewModel = koinViewModel(),
) {
    val message by messageViewModel.message.collectAsStateWithLifecycle()
    if (message != null) {
        AppSnackbar.Show(message ?: "", 1, PaddingValues(bottom = 64.dp))
    }
}

/**
 * Opens the product list for a category or catalogue, passing its id; a null category passes
 * null.
 */
fun navigateToCategory(
    isCatalogue: Boolean,
    homeVm: HomeViewModel2,
    category: CategoryDataUiModel?,
    context: Context,
    portalNavigator: PortalNavigator,
    isSuper: Boolean
) {
    // Uses the same location rule as the banner click: the second tab's id, 0 when only one tab
    // loaded, and null when the tab state is not Success.
    val listState = homeVm.tabState.value
    var locationId: Int? = null
    if (listState is TabState.Success) {
        locationId = listState.data.getOrNull(1)?.locationId ?: 0
    }
    portalNavigator.navigate(ProductListFeature::class) { feature ->
        context.startActivity(
            feature.screenArgs.createIntent(
                context,
                category?.categoryId,
                locationId,
                isSuper,
                isCatalogue
            )
        )
    }
}

/**
 * Dispatches a CartAction. Category and catalogue actions open the product list, product detail
 * opens the detail screen, and cart and favorite actions go to the super or main view model
 * according to isSuper. Only the category and catalogue actions send tracking, and only when a
 * tracker is given; any other action type returns without effect.
 */
fun handleCartAdd(
    cartAction: CartAction,
    homeVm: HomeViewModel2,
    superHome: SuperHomeViewModel,
    context: Context,
    portalNavigator: PortalNavigator,
    tracker: EcommerceTracker?
) {
    when (cartAction) {
        is CartAction.OpenCategory -> {
            navigateToCategory(false, homeVm, cartAction.category, context, portalNavigator, cartAction.isSuper)
            if (tracker != null) {
                // toString on a nullable id yields the text null when the category or its id is
                // absent; the label and creative_slot behave this way, while item_id falls back to
                // an empty string.
                val label = cartAction.category?.categoryId.toString()
                val category = cartAction.category
                tracker.trackSelectPromotion(
                    "homepage",
                    "click category",
                    label,
                    hashMapOf(
                        "item_id" to (category?.categoryId?.toString() ?: ""),
                        "item_name" to "/homepage - banner category",
                        "creative_name" to category?.categoryName,
                        "creative_slot" to category?.categoryPosition.toString()
                    )
                )
            }
        }

        is CartAction.OpenCatalogue -> {
            navigateToCategory(true, homeVm, cartAction.category, context, portalNavigator, cartAction.isSuper)
            if (tracker != null) {
                val category = cartAction.category
                // Catalogue clicks are tracked with an empty label, unlike categories, which use
                // the id.
                tracker.trackSelectPromotion(
                    "homepage",
                    "click catalogue",
                    "",
                    hashMapOf(
                        "item_id" to (category?.categoryId?.toString() ?: ""),
                        "item_name" to "/homepage - banner catalogue",
                        "creative_name" to category?.categoryName,
                        "creative_slot" to category?.categoryPosition.toString()
                    )
                )
            }
        }

        is CartAction.OpenCategoryById -> {
            // Opens with the catalogue flag set and sends no tracking, even when a tracker is
            // given.
            navigateToCategory(true, homeVm, cartAction.category, context, portalNavigator, cartAction.isSuper)
        }

        is CartAction.AddProductToCart -> {
            // New items use AddCart with a null third argument; quantity changes and removals
            // arrive through onCartChange instead.
            if (cartAction.isSuper) {
                superHome.addToCart(
                    handleCart = HandleCart.AddCart(cartAction.param, cartAction.data, null)
                )
            } else {
                homeVm.addToCart(
                    handle = HandleCart.AddCart(cartAction.param, cartAction.data, null)
                )
            }
        }

        is CartAction.ShowProductDetail -> {
            val productId = cartAction.productId
            val grammation = cartAction.grammation
            val isSuper = cartAction.isSuper
            portalNavigator.navigate(ProductListFeature::class) { feature ->
                context.startActivity(feature.createProductDetailIntent(context, productId, grammation, isSuper))
            }
        }

        is CartAction.SetItemToFavorite -> {
            if (cartAction.isSuper) {
                superHome.submitFavorite(FavoriteRequest(cartAction.productId, cartAction.isFavorite.not()))
            } else {
                homeVm.submitFavorite(FavoriteRequest(cartAction.productId, cartAction.isFavorite.not()))
            }
        }

        else -> return
    }
}

/**
 * Calls handleCartAdd with no tracker. It serves the age-confirmation replay and the product add,
 * detail and favorite callbacks, so those paths never send promotion tracking.
 */
fun handleActionWithoutTracking(
    cartAction: CartAction,
    homeVm: HomeViewModel2,
    superHome: SuperHomeViewModel,
    context: Context,
    portalNavigator: PortalNavigator
) {
    handleCartAdd(cartAction, homeVm, superHome, context, portalNavigator, null)
}
