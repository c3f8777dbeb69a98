/*
 * Builds the Compose home page, which switches between an instant and a super shopping mode backed
 * by HomeViewModel2, SuperHomeViewModel and CampaignViewModel. HomeScreen collects every
 * view-model stream into Compose state and derives display lists from it. It also runs the side
 * effects: saving the mode, refreshing carts after edits, showing toasts, reporting views in
 * batches and setting the status bar colour. It then passes everything to HomeScreenContent inside
 * a pull-to-refresh. HomeScreenContent lays out the header, the tab row and a pager whose page
 * index picks the mode, and HomePageList renders one page's sections. State is shared downward
 * through MutableState holders: HomePageList adds to the viewed sets, and HomeScreen's keyed
 * effects read them back and report after two quiet seconds.
 */
package app.cart.ui5
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cart.CartMode
import com.fendavel.shop.R
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import defaults.initialSectionState
import effect.OnLifecycleEvent
import java.util.LinkedHashSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.fendavel.shop.data.cart.model.toCartDataModel
import mapper.toCategoryDataUiModel
import uimapper.toPromoWidgetUiModel
import app.customer.address.CategoryDataUiModel
import app.customer.address.ProductDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.BannerLayout
import app.customer.address.BannerUiModel
import org.koin.androidx.compose.getViewModel
import app.activitysheet.PwpContent
import app.cart.model2.CartUiModel
import provider.ProductComposableProvider
import app.state.NotificationState
import app.state.HomePwpState
import app.state.ProductDataState
import app.state.CartState
import app.state.CatalogueState
import app.state.CategoryState
import app.state.DynamicChannelState
import app.state.AtcState
import app.state.PromoWidgetState
import state.RecommendationState
import state.ServiceAreaState
import state.TabState
import theme.AppColors
import toast.AppToast
import util.orZero
import util.toDisplayList
import alerts.VariantBottomSheet
import alerts.ProductVariantUiModel
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import app.home.viewmodel.variantProduct
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.customer.address.HomeContentUiModel
import app.customer.address.PromoWidgetUiModel
import app.routing.ScreenUtils
import coil.compose.AsyncImage
import com.fendavel.shop.core.network.model.CustomerAddress
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.product.model.Channel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope
import state.SectionState
import util.hexToColor

/**
 * Entry composable for the home page. Every callback defaults to a no-op, so a caller passes only
 * the events it handles. The view models default to Koin's getViewModel, so the page shares the
 * instances the surrounding scope already holds. The Boolean passed to most callbacks is the
 * super-mode flag of the page where the event happened, not necessarily the current mode.
 */
@Composable
internal fun HomeScreen(
    productListContent: ProductComposableProvider,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel2 = getViewModel(),
    superHomeViewModel: SuperHomeViewModel = getViewModel(),
    campaignViewModel: CampaignViewModel = getViewModel(),
    onSearchClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onCategoryClick: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> },
    onBannerClick: (BannerUiModel, Int, Boolean, BannerLayout?) -> Unit = { _, _, _, _ -> },
    onInboxClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onCatalogueClick: (CategoryDataUiModel, Boolean) -> Unit = { _, _ -> },
    onLinkClick: (String) -> Unit = {},
    onWidgetLinkClick: (String, Int, String) -> Unit = { _, _, _ -> },
    onAreaClick: () -> Unit = {},
    onCartChange: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit = { _, _, _, _ -> },
    onAddToCart: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit = { _, _, _, _ -> },
    onProductClick: (Boolean, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
    onFavoriteClick: (Boolean, Int, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    onChannelSeeAllClick: (Int, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
    onPwpSeeAllClick: (Boolean) -> Unit = {},
    onTopBannerView: (BannerUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onGridBannerView: (List<BannerUiModel>, String) -> Unit = { _, _ -> },
    onSuperGridBannerView: (List<BannerUiModel>, String) -> Unit = { _, _ -> },
    onCatalogueView: (List<CategoryDataUiModel>) -> Unit = {},
    onSuperCatalogueView: (List<CategoryDataUiModel>) -> Unit = {},
    onCategoryView: (List<CategoryDataUiModel>) -> Unit = {},
    onSuperCategoryView: (List<CategoryDataUiModel>) -> Unit = {},
    onRecommendationView: (List<ProductDataUiModel>, String) -> Unit = { _, _ -> },
    onRecommendationClick: (ProductDataUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onRecommendationAddToCart: (ProductDataUiModel, ChannelUiModel) -> Unit = { _, _ -> },
    onPwpProductClick: (Int, PwpContent, Boolean) -> Unit = { _, _, _ -> },
    onPwpProductView: (Int, PwpContent, Boolean) -> Unit = { _, _, _ -> },
    onPwpAddToCart: (Int, PwpContent, Boolean) -> Unit = { _, _, _ -> },
    onCatalogueIdClick: (Int, Boolean) -> Unit = { _, _ -> },
    onUrlClick: (String) -> Unit = {},
    onWidgetView: (Int, String) -> Unit = { _, _ -> },
    onOrderClick: (Int) -> Unit = {},
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // The hosting context must implement ProductInterface, because this cast is unchecked and
    // throws ClassCastException otherwise. That interface refreshes the cart count and the cart
    // badge after every cart change below.
    val productInterface = context as ProductInterface
    val coroutineScope = rememberCoroutineScope()
    // Each mode gets its own list state, so switching pages keeps each list's scroll position. The
    // header fade in HomeScreenContent follows whichever of the two belongs to the current mode.
    val lazyListState = rememberLazyListState()
    val superLazyListState = rememberLazyListState()
    // The pager starts on page 1 when the view model's saved mode is super, otherwise on page 0.
    // Page 1 always means super mode throughout this file.
    val pagerState = rememberPagerState(initialPage = if (homeViewModel.isSuperMode) 1 else 0)
    // Holds whether the category row is expanded to the full list. It is remembered without a key,
    // so it keeps its value across recompositions but resets when the screen leaves composition.
    val sectionState = remember { mutableStateOf(initialSectionState()) }
    // The local mode flag starts from the view model's saved mode and is re-created whenever that
    // saved value differs on recomposition. After that it follows the pager (see the currentPage
    // effect below).
    var isSuper by remember(homeViewModel.isSuperMode) { mutableStateOf(homeViewModel.isSuperMode) }
    // Runs once at start and again on every mode change, so the view model always stores the mode
    // shown on screen: SUPER for the super page, INSTANT otherwise.
    LaunchedEffect(isSuper) {
        if (isSuper) {
            homeViewModel.saveHomeType(CartMode.SUPER)
        } else {
            homeViewModel.saveHomeType(CartMode.INSTANT)
        }
    }
    val banners by homeViewModel.banners.collectAsStateWithLifecycle()
    val tabState by homeViewModel.tabState.collectAsStateWithLifecycle()
    val promoWidgetState by homeViewModel.promoWidgetState.collectAsStateWithLifecycle()
    val catalogueState by homeViewModel.catalogueState.collectAsStateWithLifecycle()
    val categoryListState by homeViewModel.categoryListState.collectAsStateWithLifecycle()

    // Items seen on screen, reported in batches
    val viewedCategories = remember { mutableStateOf(LinkedHashSet<CategoryDataUiModel>()) }
    val viewedSuperCategories = remember { mutableStateOf(LinkedHashSet<CategoryDataUiModel>()) }
    val viewedCatalogueCategories = remember { mutableStateOf(LinkedHashSet<CategoryDataUiModel>()) }
    val viewedCategoryList = remember { mutableStateOf(LinkedHashSet<CategoryDataUiModel>()) }
    val viewedInstantProducts = remember { mutableStateOf(LinkedHashSet<BannerUiModel>()) }
    val viewedSuperProducts = remember { mutableStateOf(LinkedHashSet<BannerUiModel>()) }

    // initialValue false keeps the refresh indicator hidden until the flow emits.
    val isRefreshing by homeViewModel.isRefreshing.collectAsStateWithLifecycle(initialValue = false)
    val dynamicChannelState by homeViewModel.dynamicChannelState.collectAsStateWithLifecycle()
    // The four campaign streams are LiveData and start as Loading, so HomePageList shows no PWP
    // row and the flash-sale section gets a Loading state until data arrives.
    val campaignState by campaignViewModel.upcomingState.observeAsState(HomePwpState.Loading)
    val superCampaignState by campaignViewModel.runningState.observeAsState(HomePwpState.Loading)
    val campaignWidgetState by campaignViewModel.flashSale.observeAsState(ProductDataState.Loading)
    val superCampaignWidgetState by campaignViewModel.pwpFlashSale.observeAsState(ProductDataState.Loading)
    // The PWP status values start at 0. The success toast after an add-to-cart is shown only when
    // the status of the mode being edited is exactly 1.
    val instantPwpStatus by homeViewModel.pwpStatus.collectAsStateWithLifecycle(initialValue = 0)
    val superPwpStatus by superHomeViewModel.quantity.collectAsStateWithLifecycle(initialValue = 0)
    val addressState by homeViewModel.addressState.collectAsStateWithLifecycle()
    val superAddressState by superHomeViewModel.addressState.collectAsStateWithLifecycle()
    val serviceAreaState by homeViewModel.serviceAreaState.collectAsStateWithLifecycle()
    // Holds keys of the form campaignId-productId for PWP products already reported as shown.
    // HomePageList adds to it in place, and onModeChanged clears it, which allows the products to
    // be reported again.
    val viewedCampaigns = remember { mutableStateOf(LinkedHashSet<String>()) }
    // The title of the channel that last came into view, written by HomePageList. The grid-banner
    // reports send it along as the section name.
    val productSectionName = remember { mutableStateOf("") }

    // Keyed on stable holders so the same lambda is reused across recompositions. The campaigns
    // of the given mode are loaded. The viewed-campaign set is cleared in place, which lets
    // campaigns be reported again in the new mode.
    val onModeChanged: (Boolean) -> Unit = remember(campaignViewModel, viewedCampaigns) {
        { superMode ->
            campaignViewModel.fetchFlashSale(superMode)
            viewedCampaigns.value.clear()
        }
    }

    // Runs only when the service area resolves to Success. It then refreshes the cart badge and
    // loads the campaigns for the current mode. Note that the badge call reads the view model's
    // saved mode, while the campaign load uses the local isSuper.
    LaunchedEffect(serviceAreaState) {
        if (serviceAreaState is ServiceAreaState.Success) {
            productInterface.updateCartBadge(false, homeViewModel.isSuperMode)
            onModeChanged(isSuper)
        }
    }

    // Instant and super cart edits come from different view models and are handled by separate
    // effects. Each effect refreshes its own cart and then reloads the campaigns of its own mode,
    // not of the mode on screen.
    val instantEditCartState by homeViewModel.editCartState.observeAsState()
    var errorMessage by remember { mutableStateOf("") }
    var successMessage by remember { mutableStateOf("") }
    // Keyed on the edit state, so each new Result2 triggers one round: reload the cart, refresh
    // the count and badge for the current mode, and reload the instant campaigns. The effect acts
    // only on Result2; any other state does nothing here.
    LaunchedEffect(instantEditCartState) {
        val editState = instantEditCartState
        if (editState is AtcState.Result2) {
            homeViewModel.refreshCart()
            productInterface.refreshCartCount(isSuper)
            productInterface.updateCartBadge(false, isSuper)
            onModeChanged(false)
            // The success toast needs both a real addition (added is true) and an instant PWP
            // status of 1. Removals and other statuses stay silent.
            if (editState.added && instantPwpStatus == 1) {
                successMessage = context.getString(R.string.success_atc_pwp)
            }
        }
    }

    val superEditCartState by superHomeViewModel.homeState.observeAsState()
    // The super counterpart of the instant effect. It refetches the super cart utilities instead
    // of refreshing the cart. It also turns a Fail state into the error toast, using an empty
    // message when none is given, and an empty message shows no toast.
    LaunchedEffect(superEditCartState) {
        val editState = superEditCartState
        if (editState is AtcState.Result2) {
            superHomeViewModel.fetchSuperCartUtils()
            productInterface.refreshCartCount(isSuper)
            productInterface.updateCartBadge(false, isSuper)
            onModeChanged(true)
            if (editState.added && superPwpStatus == 1) {
                successMessage = context.getString(R.string.success_atc_pwp)
            }
        } else if (editState is AtcState.Fail) {
            errorMessage = editState.message ?: ""
        }
    }

    // The toast is shown from composition and the message is cleared at once. That write causes
    // one more recomposition in which the blank message skips the branch, so each message appears
    // once. The second argument to Show differs between the error and success toasts.
    if (errorMessage.isNotBlank()) {
        AppToast.Show(errorMessage, 1, PaddingValues(bottom = 32.dp))
        errorMessage = ""
    }
    if (successMessage.isNotBlank()) {
        AppToast.Show(successMessage, 0, PaddingValues(bottom = 32.dp))
        successMessage = ""
    }

    val cartState by homeViewModel.cartItemDataState.collectAsStateWithLifecycle()
    // Both cart views rebuild only when the cart state changes. Any state other than ItemAdded, or
    // a missing item, gives an empty product list.
    val instantCartProducts by remember(cartState) {
        derivedStateOf { ((cartState as? CartState.ItemAdded)?.item?.cartItems ?: emptyList()).map { it.toCartDataModel() } }
    }
    // The badge-style quantity is the sum of the item quantities, not the number of lines. For
    // example, items with quantities 2 and 3 give 5. Without an ItemAdded state the sum is null,
    // and orZero turns it into a plain Int.
    val instantCartQuantity by remember(cartState) {
        derivedStateOf { (cartState as? CartState.ItemAdded)?.item?.cartItems?.sumOf { it.quantity }.orZero() }
    }
    val superCartState by superHomeViewModel.cartState.collectAsStateWithLifecycle()
    val superCartProducts by remember(superCartState) {
        derivedStateOf { ((superCartState as? CartState.ItemAdded)?.item?.cartItems ?: emptyList()).map { it.toCartDataModel() } }
    }
    val superCartQuantity by remember(superCartState) {
        derivedStateOf { (superCartState as? CartState.ItemAdded)?.item?.cartItems?.sumOf { it.quantity }.orZero() }
    }
    val recommendationState by homeViewModel.recommendationState.collectAsStateWithLifecycle()
    // The recommendations are the Success payload, and every other state gives an empty list. The
    // emptiness of this list decides both whether the recommendations section is drawn and how
    // tall the header is.
    val recommendations by remember(recommendationState) {
        derivedStateOf { (recommendationState as? RecommendationState.Success)?.data ?: emptyList() }
    }
    // When the state is not Success, a default PromoWidgetResponse is mapped instead. HomePageList
    // shows the widget only when the mapped id is not 0.
    val promoWidget by remember(promoWidgetState) {
        derivedStateOf {
            ((promoWidgetState as? PromoWidgetState.Success)?.data ?: PromoWidgetResponse()).toPromoWidgetUiModel()
        }
    }
    // The categories are mapped first and then filtered, so the isHidden flag is read from the UI
    // model. Hidden entries never reach the catalogue row, the view reports or the clicks.
    val catalogueCategories by remember(catalogueState) {
        derivedStateOf {
            val categories = (catalogueState as? CatalogueState.Success)?.catalogueDataModel?.content
            (categories ?: emptyList()).map { it.toCategoryDataUiModel() }.filter { !it.isHidden }
        }
    }
    val categoryList by remember(categoryListState) {
        derivedStateOf {
            val categories = (categoryListState as? CategoryState.Success)?.data?.content
            (categories ?: emptyList()).map { it.toCategoryDataUiModel() }.filter { !it.isHidden }
        }
    }
    // This is the collapsed category row. For example, with 7 visible categories only the first 3
    // are shown until "See all" sets isCategoryExpanded, after which the page shows all 7.
    val topCategories by remember(categoryList) { derivedStateOf { categoryList.take(3) } }
    // Each dynamic channel is converted with toChannelUiModel at the end of this file. A state
    // other than Success gives no channels.
    val channels by remember(dynamicChannelState) {
        derivedStateOf {
            val channelList = (dynamicChannelState as? DynamicChannelState.Success)?.data?.channels
            (channelList ?: emptyList()).map { it.toChannelUiModel() }
        }
    }
    val displayBanners by remember(banners) { derivedStateOf { banners.toDisplayList() } }
    val badgeState by homeViewModel.badgeState.collectAsState()
    // The unread count is shown on the inbox badge. Any state other than Success gives 0, and at 0
    // the badge is hidden.
    val badgeCount by remember(badgeState) {
        derivedStateOf { (badgeState as? NotificationState.Success)?.unreadCount.orZero() }
    }

    // These effects batch the view reports. The key is the set's contents as a list, so each new
    // set that HomePageList stores restarts the effect, and the pending two-second delay is
    // cancelled. A report therefore goes out only after two seconds with no new item. For example,
    // three categories seen within one second give one call with all three, two seconds after the
    // last. The whole accumulated set is sent each time, including items reported before.
    LaunchedEffect(viewedCategories.value.toList()) {
        delay(2000L)
        if (viewedCategories.value.isNotEmpty()) {
            onCatalogueView(viewedCategories.value.toList())
        }
    }
    LaunchedEffect(viewedSuperCategories.value.toList()) {
        delay(2000L)
        if (viewedSuperCategories.value.isNotEmpty()) {
            onSuperCatalogueView(viewedSuperCategories.value.toList())
        }
    }
    // This effect is also keyed on catalogueState, so a catalogue reload starts another report of
    // the same set after two seconds.
    LaunchedEffect(viewedCatalogueCategories.value.toList(), catalogueState) {
        delay(2000L)
        if (viewedCatalogueCategories.value.isNotEmpty()) {
            onCategoryView(viewedCatalogueCategories.value.toList())
        }
    }
    LaunchedEffect(viewedCategoryList.value.toList()) {
        delay(2000L)
        if (viewedCategoryList.value.isNotEmpty()) {
            onSuperCategoryView(viewedCategoryList.value.toList())
        }
    }
    // The grid-banner reports send productSectionName as it is when the delay ends. That is the
    // title of the channel that most recently came into view.
    LaunchedEffect(viewedInstantProducts.value.toList()) {
        delay(2000L)
        if (viewedInstantProducts.value.isNotEmpty()) {
            onGridBannerView(viewedInstantProducts.value.toList(), productSectionName.value)
        }
    }
    LaunchedEffect(viewedSuperProducts.value.toList()) {
        delay(2000L)
        if (viewedSuperProducts.value.isNotEmpty()) {
            onSuperGridBannerView(viewedSuperProducts.value.toList(), productSectionName.value)
        }
    }

    // The detail is chosen from the local isSuper. It is read inside derivedStateOf, so a mode
    // change updates it even though the remember keys are the LiveData holder and the pager page.
    val homeModeData = homeViewModel.homeModeData.observeAsState()
    val modeDetail by remember(homeModeData, pagerState.currentPage) {
        derivedStateOf {
            if (isSuper) homeModeData.value?.superDetail else homeModeData.value?.instantDetail
        }
    }
    // Tabs are rebuilt only when the tab state changes. A missing location id becomes 0 and a
    // missing title or image becomes an empty string. The list's order sets the page order, so the
    // second tab is page 1, the super page.
    val tabs by remember(tabState) {
        derivedStateOf {
            (tabState as? TabState.Success)?.data?.map { tab -> HomeTabUiModel(tab.locationId.orZero(), tab.title.orEmpty(), tab.imageUrl.orEmpty()) }
                ?: emptyList()
        }
    }
    // The pager is reset each time the tabs change. It goes to the super tab only when there are
    // at least two tabs and the saved mode is super; otherwise it goes to page 0. For example, a
    // single tab in super mode still lands on page 0.
    LaunchedEffect(tabs) {
        // Super mode opens on its own tab when there is more than one
        if (tabs.size > 1 && homeViewModel.isSuperMode) {
            coroutineScope.launch { pagerState.scrollToPage(1) }
        } else {
            coroutineScope.launch { pagerState.scrollToPage(0) }
        }
    }
    // A page change switches the local mode; while the tabs are not loaded yet the pager sits on
    // page 0 and the mode stays as saved.
    LaunchedEffect(pagerState.currentPage) {
        // Page 1 sets super mode and any other page sets instant mode. This in turn triggers the
        // saveHomeType effect above.
        if (tabs.isNotEmpty()) isSuper = pagerState.currentPage == 1
    }

    // On each resume, only the active mode is refreshed: its cart is reloaded, its campaigns are
    // reloaded, and its counter flow is set back to 0. The other mode's data stays as it was until
    // the user switches.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (isSuper) {
                    superHomeViewModel.fetchSuperCartUtils()
                    onModeChanged(true)
                    superHomeViewModel.quantity.update { 0 }
                } else {
                    homeViewModel.refreshCart()
                    onModeChanged(false)
                    homeViewModel.cartUpdateCount.update { 0 }
                }
            }
            else -> Unit
        }
    }

    // There is always at least one page, so the pager never has zero pages. With no tabs it shows
    // only the instant page.
    val pageCount by remember(tabs) { derivedStateOf { if (tabs.isEmpty()) 1 else tabs.size } }
    var showBottomSheet by remember { mutableStateOf(false) }
    val onBottomSheetDismiss: () -> Unit = { showBottomSheet = false }
    val headerState by homeViewModel.headerState.collectAsStateWithLifecycle()
    val footerState by homeViewModel.footerState.collectAsStateWithLifecycle()
    val scrollOffset = remember { mutableStateOf(0f) }
    // The header counts as "at top" while the combined scroll offset is at most 10. The same
    // threshold sets alphaTarget in HomeScreenContent, so the header colour and the fade switch
    // together.
    val isAtTop by remember(scrollOffset.value) { derivedStateOf { scrollOffset.value <= 10f } }
    val alphaTarget = remember { mutableStateOf(0f) }
    // The alpha is animated toward alphaTarget, which is 0 at the top and 1 after scrolling. The
    // header's search box uses it to fade.
    val alpha by animateFloatAsState(alphaTarget.value, label = "alpha")
    // Keyed on the list's hash so the flag is rebuilt whenever the recommendations change.
    val hasRecommendations by remember(recommendations.hashCode()) {
        derivedStateOf { recommendations.isNotEmpty() }
    }
    val hasMultipleTabs by remember(pageCount) { derivedStateOf { pageCount > 1 } }
    val maxHeaderHeight = 450.dp
    val recommendationHeight = 60.dp
    val tabRowHeight = 54.dp
    // Space saved in the header when the tab row or the recommendations are absent
    val collapsedOffset by remember(hasMultipleTabs, hasRecommendations) {
        derivedStateOf {
            when {
                !hasMultipleTabs && !hasRecommendations -> recommendationHeight + tabRowHeight
                !hasMultipleTabs -> tabRowHeight
                !hasRecommendations -> recommendationHeight
                else -> 0.dp
            }
        }
    }
    val headerHeight = remember { mutableStateOf(maxHeaderHeight) }
    // The limit is rebuilt only when the offset changes. HomeScreenContent clamps it to the range
    // 0 to maxHeaderHeight before applying it.
    val adjustedHeaderHeight by remember(collapsedOffset) {
        derivedStateOf { headerHeight.value - collapsedOffset }
    }
    val measuredHeight = remember { mutableStateOf(0.dp) }
    // The measured header height is written by onSizeChanged in HomeScreenContent. This value
    // subtracts the same offset and is rebuilt when either input changes.
    val adjustedMeasuredHeight by remember(measuredHeight.value, collapsedOffset) {
        derivedStateOf { measuredHeight.value - collapsedOffset }
    }
    val systemUiController = rememberSystemUiController()
    // The status bar takes the header background while the page is at the top and turns
    // transparent after scrolling. This matches the header's own background switch in
    // HomeHeaderBar.
    LaunchedEffect(isAtTop) {
        if (isAtTop) {
            systemUiController.setStatusBarColor(AppColors.HeaderBackground)
        } else {
            systemUiController.setStatusBarColor(Color.Transparent)
        }
    }
    // The indicator follows the view model's refreshing flag. A pull calls onRefresh and reloads
    // campaigns for the current mode.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing)
    // The pull gesture both calls the caller's refresh and reloads the campaigns of the mode on
    // screen. The spinner then follows isRefreshing from the view model.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            onRefresh()
            onModeChanged(isSuper)
        },
        modifier = modifier,
    ) {
        // Everything derived above is passed down explicitly. The MutableState holders are passed
        // as holders, not values, so the content can write viewed items, scroll offsets and the
        // measured height back into the state this screen reads.
        HomeScreenContent(
            productListContent = productListContent,
            homeViewModel = homeViewModel,
            superHomeViewModel = superHomeViewModel,
            campaignViewModel = campaignViewModel,
            context = context,
            density = density,
            coroutineScope = coroutineScope,
            pagerState = pagerState,
            lazyListState = lazyListState,
            superLazyListState = superLazyListState,
            sectionState = sectionState,
            isSuper = isSuper,
            onModeChanged = onModeChanged,
            banners = displayBanners,
            tabs = tabs,
            pageCount = pageCount,
            hasMultipleTabs = hasMultipleTabs,
            hasRecommendations = hasRecommendations,
            isAtTop = isAtTop,
            recommendations = recommendations,
            promoWidget = promoWidget,
            catalogueCategories = catalogueCategories,
            categoryList = categoryList,
            topCategories = topCategories,
            channels = channels,
            badgeCount = badgeCount,
            modeDetail = modeDetail,
            instantCartProducts = instantCartProducts,
            instantCartQuantity = instantCartQuantity,
            superCartProducts = superCartProducts,
            superCartQuantity = superCartQuantity,
            campaignState = campaignState,
            superCampaignState = superCampaignState,
            campaignWidgetState = campaignWidgetState,
            superCampaignWidgetState = superCampaignWidgetState,
            addressState = addressState,
            superAddressState = superAddressState,
            serviceAreaState = serviceAreaState,
            isRefreshing = isRefreshing,
            headerState = headerState,
            footerState = footerState,
            viewedCategories = viewedCategories,
            viewedSuperCategories = viewedSuperCategories,
            viewedCatalogueCategories = viewedCatalogueCategories,
            viewedCategoryList = viewedCategoryList,
            viewedInstantProducts = viewedInstantProducts,
            viewedSuperProducts = viewedSuperProducts,
            viewedCampaigns = viewedCampaigns,
            productSectionName = productSectionName,
            showBottomSheet = showBottomSheet,
            onBottomSheetDismiss = onBottomSheetDismiss,
            scrollOffset = scrollOffset,
            alphaTarget = alphaTarget,
            alpha = alpha,
            maxHeaderHeight = maxHeaderHeight,
            adjustedHeaderHeight = adjustedHeaderHeight,
            measuredHeight = measuredHeight,
            adjustedMeasuredHeight = adjustedMeasuredHeight,
            systemUiController = systemUiController,
            onSearchClick = onSearchClick,
            onCategoryClick = onCategoryClick,
            onBannerClick = onBannerClick,
            onInboxClick = onInboxClick,
            onAddressClick = onAddressClick,
            onCatalogueClick = onCatalogueClick,
            onLinkClick = onLinkClick,
            onWidgetLinkClick = onWidgetLinkClick,
            onAreaClick = onAreaClick,
            onCartChange = onCartChange,
            onAddToCart = onAddToCart,
            onProductClick = onProductClick,
            onFavoriteClick = onFavoriteClick,
            onChannelSeeAllClick = onChannelSeeAllClick,
            onPwpSeeAllClick = onPwpSeeAllClick,
            onTopBannerView = onTopBannerView,
            onRecommendationView = onRecommendationView,
            onRecommendationClick = onRecommendationClick,
            onRecommendationAddToCart = onRecommendationAddToCart,
            onPwpProductClick = onPwpProductClick,
            onPwpProductView = onPwpProductView,
            onPwpAddToCart = onPwpAddToCart,
            onCatalogueIdClick = onCatalogueIdClick,
            onUrlClick = onUrlClick,
            onWidgetView = onWidgetView,
            onOrderClick = onOrderClick,
        )
    }
}

/**
 * Variant picker for the instant cart. It is shown only when the view model asks for the sheet and
 * the page is not in super mode (visible here carries isSuper). The cart quantities come from the
 * instant cart, so the sheet can show what is already in it.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun InstantVariantBottomSheet(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel2 = getViewModel(),
    visible: Boolean = false,
    onVariantSelected: (ProductVariantUiModel) -> Unit = {},
    onAddToCart: (ProductVariantUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onQuantityChanged: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onDismiss: () -> Unit = {},
    onVisibilityChanged: (Boolean) -> Unit = {},
    bottomPadding: Float = 0f,
) {
    // The variant shown and the open flag come from the instant view model. The sheet's own
    // dismiss goes out through onVisibilityChanged, and onDismiss is wired to the sheet's action.
    val variantProduct by homeViewModel.variantProduct.collectAsStateWithLifecycle()
    val showVariantSheet by homeViewModel.showVariantSheet.observeAsState()
    val cartState by homeViewModel.cartItemDataState.collectAsStateWithLifecycle()
    // Reduces each cart line to its product id and quantity. Without an ItemAdded state the list
    // is empty.
    val cartProducts by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.ItemAdded)?.item?.cartItems?.map { item ->
                CartUiModel(productId = item.productId, productQuantity = item.quantity)
            } ?: emptyList()
        }
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the soft keyboard when the instant sheet opens while the instant mode is on screen, so
    // the keyboard does not cover it.
    LaunchedEffect(showVariantSheet) {
        if (showVariantSheet == true && !visible) {
            keyboardController?.hide()
        }
    }
    // isShowing treats a null LiveData value as closed and needs instant mode, using the same
    // condition as the keyboard effect.
    VariantBottomSheet(
        modifier = modifier,
        variantState = variantProduct,
        cartItems = cartProducts.toImmutableList(),
        onItemChanged = onVariantSelected,
        onItemEdit = onAddToCart,
        onItemToggle = onQuantityChanged,
        onAction = onDismiss,
        isShowing = (showVariantSheet ?: false) && !visible,
        onDismiss = onVisibilityChanged,
        spacing = bottomPadding,
    )
}

/**
 * Super-mode counterpart of the instant sheet. It reads the variant from locationState, the open
 * flag from bottomSheetVisible and the quantities from the super cart. Here visible must be true,
 * so the sheet shows only while the super page is the current mode.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun SuperVariantBottomSheet(
    modifier: Modifier = Modifier,
    superHomeViewModel: SuperHomeViewModel = getViewModel(),
    visible: Boolean = false,
    onVariantSelected: (ProductVariantUiModel) -> Unit = {},
    onAddToCart: (ProductVariantUiModel, Int, Boolean) -> Unit = { _, _, _ -> },
    onQuantityChanged: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onDismiss: () -> Unit = {},
    onVisibilityChanged: (Boolean) -> Unit = {},
    bottomPadding: Float = 0f,
) {
    val variantProduct by superHomeViewModel.locationState.collectAsStateWithLifecycle()
    val showVariantSheet by superHomeViewModel.bottomSheetVisible.observeAsState()
    val cartState by superHomeViewModel.cartState.collectAsStateWithLifecycle()
    val cartProducts by remember(cartState) {
        derivedStateOf {
            (cartState as? CartState.ItemAdded)?.item?.cartItems?.map { item ->
                CartUiModel(productId = item.productId, productQuantity = item.quantity)
            } ?: emptyList()
        }
    }
    // Hides the keyboard when the super sheet opens in super mode, mirroring the instant sheet's
    // effect with the condition reversed.
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(showVariantSheet) {
        if (showVariantSheet == true && visible) {
            keyboardController?.hide()
        }
    }
    // The cart lines are passed through allItems rather than cartItems. isShowing needs both the
    // open flag and super mode, and a null flag counts as closed.
    VariantBottomSheet(
        modifier = modifier,
        variantState = variantProduct,
        allItems = cartProducts.toImmutableList(),
        onItemChanged = onVariantSelected,
        onItemEdit = onAddToCart,
        onItemToggle = onQuantityChanged,
        onAction = onDismiss,
        isShowing = (showVariantSheet ?: false) && visible,
        onDismiss = onVisibilityChanged,
        spacing = bottomPadding,
    )
}

/**
 * The home page under the pull-to-refresh: the header with the address, search and inbox, the
 * mode tabs, and per mode a list of banners, promo widget, categories, channels, recommendations,
 * PWP campaign products and the product list. Items seen on screen are added to the viewed sets;
 * the home screen reports them in batches. Page 0 is the instant mode, page 1 the super mode.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun HomeScreenContent(
    productListContent: ProductComposableProvider,
    homeViewModel: HomeViewModel2,
    superHomeViewModel: SuperHomeViewModel,
    campaignViewModel: CampaignViewModel,
    context: Context,
    density: Density,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    lazyListState: LazyListState,
    superLazyListState: LazyListState,
    sectionState: MutableState<SectionState>,
    isSuper: Boolean,
    onModeChanged: (Boolean) -> Unit,
    banners: List<BannerUiModel>,
    tabs: List<HomeTabUiModel>,
    pageCount: Int,
    hasMultipleTabs: Boolean,
    hasRecommendations: Boolean,
    isAtTop: Boolean,
    recommendations: List<ChannelUiModel>,
    promoWidget: PromoWidgetUiModel,
    catalogueCategories: List<CategoryDataUiModel>,
    categoryList: List<CategoryDataUiModel>,
    topCategories: List<CategoryDataUiModel>,
    channels: List<ChannelUiModel>,
    badgeCount: Int,
    modeDetail: HomeContentUiModel?,
    instantCartProducts: List<CartDataModel>,
    instantCartQuantity: Int,
    superCartProducts: List<CartDataModel>,
    superCartQuantity: Int,
    campaignState: HomePwpState,
    superCampaignState: HomePwpState,
    campaignWidgetState: ProductDataState,
    superCampaignWidgetState: ProductDataState,
    addressState: CustomerAddressDataModel?,
    superAddressState: CustomerAddress?,
    serviceAreaState: ServiceAreaState,
    isRefreshing: Boolean,
    headerState: app.customer.address.HomePageStyleModel,
    footerState: app.state.ProductListState,
    viewedCategories: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedSuperCategories: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedCatalogueCategories: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedCategoryList: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedInstantProducts: MutableState<LinkedHashSet<BannerUiModel>>,
    viewedSuperProducts: MutableState<LinkedHashSet<BannerUiModel>>,
    viewedCampaigns: MutableState<LinkedHashSet<String>>,
    productSectionName: MutableState<String>,
    showBottomSheet: Boolean,
    onBottomSheetDismiss: () -> Unit,
    scrollOffset: MutableState<Float>,
    alphaTarget: MutableState<Float>,
    alpha: Float,
    maxHeaderHeight: Dp,
    adjustedHeaderHeight: Dp,
    measuredHeight: MutableState<Dp>,
    adjustedMeasuredHeight: Dp,
    systemUiController: SystemUiController,
    onSearchClick: () -> Unit,
    onCategoryClick: (CategoryDataUiModel, Boolean) -> Unit,
    onBannerClick: (BannerUiModel, Int, Boolean, BannerLayout?) -> Unit,
    onInboxClick: () -> Unit,
    onAddressClick: () -> Unit,
    onCatalogueClick: (CategoryDataUiModel, Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    onWidgetLinkClick: (String, Int, String) -> Unit,
    onAreaClick: () -> Unit,
    onCartChange: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    onAddToCart: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    onProductClick: (Boolean, Int, String, Boolean) -> Unit,
    onFavoriteClick: (Boolean, Int, Boolean, Boolean) -> Unit,
    onChannelSeeAllClick: (Int, Int, String, Boolean) -> Unit,
    onPwpSeeAllClick: (Boolean) -> Unit,
    onTopBannerView: (BannerUiModel, Int, Boolean) -> Unit,
    onRecommendationView: (List<ProductDataUiModel>, String) -> Unit,
    onRecommendationClick: (ProductDataUiModel, ChannelUiModel) -> Unit,
    onRecommendationAddToCart: (ProductDataUiModel, ChannelUiModel) -> Unit,
    onPwpProductClick: (Int, PwpContent, Boolean) -> Unit,
    onPwpProductView: (Int, PwpContent, Boolean) -> Unit,
    onPwpAddToCart: (Int, PwpContent, Boolean) -> Unit,
    onCatalogueIdClick: (Int, Boolean) -> Unit,
    onUrlClick: (String) -> Unit,
    onWidgetView: (Int, String) -> Unit,
    onOrderClick: (Int) -> Unit,
) {
    // A page change switches the mode, so the campaigns of the new mode load.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page first, so the campaigns for the initial page load as
        // soon as the content enters composition. Each later page change reloads them and clears
        // viewedCampaigns through onModeChanged.
        snapshotFlow { pagerState.currentPage }.collect { page -> onModeChanged(page == 1) }
    }
    // The scroll offset of the list on screen drives the header's fade; 0 at the top.
    LaunchedEffect(isSuper) {
        // Restarts on a mode change so it follows the list of the page now shown. The offset
        // combines the item index and the pixel offset as index × 1000 + offset. For example, item
        // 2 scrolled 40 px gives 2040, while item 0 scrolled 8 px gives 8 and still counts as at
        // the top.
        val state = if (isSuper) superLazyListState else lazyListState
        snapshotFlow { state.firstVisibleItemIndex * 1000f + state.firstVisibleItemScrollOffset }
            .collect { offset ->
                scrollOffset.value = offset
                alphaTarget.value = if (offset > 10f) 1f else 0f
            }
    }
    // The address label, text and location come from the address source of the current mode, which
    // is a different type per mode. A missing location id becomes 0 and is passed with "See all"
    // clicks.
    val addressLabel = if (isSuper) superAddressState?.labelAddress else addressState?.labelAddress
    val addressText = if (isSuper) superAddressState?.address else addressState?.address
    val locationId = (if (isSuper) superAddressState?.locationId else addressState?.locationId) ?: 0
    Column(Modifier.fillMaxSize().background(AppColors.Background)) {
        // The header height is capped at the adjusted limit, clamped between 0 dp and
        // maxHeaderHeight, so a large collapsed offset can never make the cap negative. Its real
        // rendered height is converted from pixels to dp through the screen density and written to
        // measuredHeight.
        HomeHeaderBar(
            addressLabel = addressLabel.orEmpty(),
            addressText = addressText.orEmpty(),
            modeDetail = modeDetail,
            badgeCount = badgeCount,
            isAtTop = isAtTop,
            alpha = alpha,
            outOfArea = serviceAreaState is ServiceAreaState.OutOfArea,
            onAddressClick = onAddressClick,
            onSearchClick = onSearchClick,
            onInboxClick = onInboxClick,
            onAreaClick = onAreaClick,
            modifier = Modifier
                .heightIn(max = adjustedHeaderHeight.coerceAtLeast(0.dp).coerceAtMost(maxHeaderHeight))
                .onSizeChanged { size -> measuredHeight.value = with(density) { size.height.toDp() } },
        )
        // The tab row appears only with more than one page. Tapping a tab animates the pager to
        // that page, and the pager's page effects then switch the mode.
        if (hasMultipleTabs) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                tabs.forEachIndexed { index, tab ->
                    val selected = pagerState.currentPage == index
                    // Each mode's tab takes its text colour from the header style.
                    val style = if (index == 1) headerState.superTab else headerState.instantTab
                    // Only the selected tab takes the style's hex colour and bold weight. The
                    // others use the default colour.
                    Text(
                        text = tab.title,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        color = if (selected) hexToColor(style.tabTextColor) else AppColors.Default,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clickable { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    )
                }
            }
        }
        // The lambda is called per page, and page 1 renders with the super data: super list state,
        // super campaigns, super cart and super view sets. Any other page uses the instant data.
        // Banners, the promo widget, categories, channels and recommendations are the same for
        // both pages.
        HorizontalPager(count = pageCount, state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val superPage = page == 1
            val cartProducts = if (superPage) superCartProducts else instantCartProducts
            // The click lambdas add the page's mode flag before calling the outer callbacks. A
            // catalogue tile with a non-blank destination URL opens that URL instead of the
            // catalogue. A channel product add looks up the quantity already in this page's cart:
            // at 0 it goes through onAddToCart with the isTwentyOne flag, otherwise onCartChange
            // is called with quantity + 1. For example, 2 in the cart sends 3. A PWP add always
            // passes 1 as the first argument, not the row index.
            HomePageList(
                listState = if (superPage) superLazyListState else lazyListState,
                isSuper = superPage,
                banners = banners,
                promoWidget = promoWidget,
                categories = if (sectionState.value.isCategoryExpanded) categoryList else topCategories,
                catalogueCategories = catalogueCategories,
                channels = channels,
                recommendations = if (hasRecommendations) recommendations else emptyList(),
                pwpState = if (superPage) superCampaignState else campaignState,
                flashSaleState = if (superPage) superCampaignWidgetState else campaignWidgetState,
                cartProducts = cartProducts,
                viewedCategories = if (superPage) viewedCategoryList else viewedCatalogueCategories,
                viewedCatalogue = if (superPage) viewedSuperCategories else viewedCategories,
                viewedCampaigns = viewedCampaigns,
                productSectionName = productSectionName,
                onBannerClick = { banner, index -> onBannerClick(banner, index, superPage, null) },
                onBannerShown = { banner, index -> onTopBannerView(banner, index, superPage) },
                onPromoWidgetShown = { widget -> onWidgetView(widget.id, widget.title) },
                onPromoWidgetClick = { widget -> onWidgetLinkClick(widget.link, widget.id, widget.title) },
                onCategoryClick = { category -> onCategoryClick(category, superPage) },
                onCatalogueClick = { category ->
                    if (category.destinationUrl.isNotBlank()) onUrlClick(category.destinationUrl)
                    else onCatalogueClick(category, superPage)
                },
                onSeeAllCategories = { sectionState.value = sectionState.value.copy(isCategoryExpanded = true) },
                onChannelShown = onRecommendationView,
                onChannelSeeAll = { channel ->
                    onChannelSeeAllClick(locationId, channel.channelId, channel.channelTitle, superPage)
                },
                onChannelProductClick = { product, channel ->
                    onRecommendationClick(product, channel)
                    onProductClick(product.isTwentyOne, product.productId, product.productWeight, superPage)
                },
                onChannelProductAdd = { product, channel ->
                    onRecommendationAddToCart(product, channel)
                    // The first unit goes through the age check; later units change the quantity.
                    val inCart = cartProducts.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0
                    val param = ChangeCartParam(productId = product.productId, productQuantity = inCart + 1)
                    if (inCart == 0) onAddToCart(product.isTwentyOne, param, ProductWeightDataModel(), superPage)
                    else onCartChange(param, ProductWeightDataModel(), superPage, product)
                },
                onPwpSeeAll = { onPwpSeeAllClick(superPage) },
                onPwpClick = { index, item -> onPwpProductClick(index, item, superPage) },
                onPwpAdd = { _, item -> onPwpAddToCart(1, item, superPage) },
                onPwpShown = { index, item -> onPwpProductView(index, item, superPage) },
                productList = { productListContent.Content(superPage) },
            )
        }
    }
    // Both sheets are composed on every recomposition. The visible flag lets only the sheet
    // matching the current mode open.
    InstantVariantBottomSheet(homeViewModel = homeViewModel, visible = isSuper, onDismiss = onBottomSheetDismiss)
    SuperVariantBottomSheet(superHomeViewModel = superHomeViewModel, visible = isSuper, onDismiss = onBottomSheetDismiss)
}

/**
 * Header with the address, the inbox badge, the search field, the mode subtitle and an out-of-area
 * notice. It draws from its arguments only and sends every tap to a callback.
 */
@Composable
private fun HomeHeaderBar(
    addressLabel: String,
    addressText: String,
    modeDetail: HomeContentUiModel?,
    badgeCount: Int,
    isAtTop: Boolean,
    alpha: Float,
    outOfArea: Boolean,
    onAddressClick: () -> Unit,
    onSearchClick: () -> Unit,
    onInboxClick: () -> Unit,
    onAreaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background switches with isAtTop, matching the status bar colour set by HomeScreen.
    Column(
        modifier
            .fillMaxWidth()
            .background(if (isAtTop) AppColors.HeaderBackground else AppColors.Background)
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).clickable(onClick = onAddressClick)) {
                Text(addressLabel, fontWeight = FontWeight.Bold)
                Text(addressText, fontSize = 12.sp, maxLines = 1)
            }
            Box(Modifier.clickable(onClick = onInboxClick).padding(8.dp)) {
                Text("Inbox")
                // The badge is drawn only for a positive count, so 0 shows plain "Inbox".
                if (badgeCount > 0) {
                    Text(
                        "$badgeCount",
                        color = Color.White,
                        fontSize = 10.sp,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(AppColors.BadgeBackground, RoundedCornerShape(8.dp))
                            .padding(horizontal = 4.dp),
                    )
                }
            }
        }
        // The search field fades to half as the page scrolls: alpha 0 at the top gives full
        // opacity, and alpha 1 gives 1 - 1/2 = 0.5.
        Text(
            text = "Search",
            color = AppColors.Default,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .alpha(1f - alpha / 2)
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable(onClick = onSearchClick)
                .padding(12.dp),
        )
        // The subtitle shows only when the mode detail exists and its subtitle is not blank.
        modeDetail?.subTitle?.takeIf { it.isNotBlank() }?.let { Text(it, fontSize = 12.sp) }
        // The notice and its tap target appear only when the service area state is OutOfArea.
        if (outOfArea) {
            Text(
                "Your address is outside our service area",
                color = AppColors.Error,
                fontSize = 12.sp,
                modifier = Modifier.clickable(onClick = onAreaClick),
            )
        }
    }
}

/**
 * One page of the home list. Each section is added only when it has data, and each item reports
 * itself when it comes into view. Reports go either straight to a callback or into a viewed set
 * that HomeScreen reports in batches. The product list comes last, as a composable slot.
 */
@Composable
private fun HomePageList(
    listState: LazyListState,
    isSuper: Boolean,
    banners: List<BannerUiModel>,
    promoWidget: PromoWidgetUiModel,
    categories: List<CategoryDataUiModel>,
    catalogueCategories: List<CategoryDataUiModel>,
    channels: List<ChannelUiModel>,
    recommendations: List<ChannelUiModel>,
    pwpState: HomePwpState,
    flashSaleState: ProductDataState,
    cartProducts: List<CartDataModel>,
    viewedCategories: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedCatalogue: MutableState<LinkedHashSet<CategoryDataUiModel>>,
    viewedCampaigns: MutableState<LinkedHashSet<String>>,
    productSectionName: MutableState<String>,
    onBannerClick: (BannerUiModel, Int) -> Unit,
    onBannerShown: (BannerUiModel, Int) -> Unit,
    onPromoWidgetShown: (PromoWidgetUiModel) -> Unit,
    onPromoWidgetClick: (PromoWidgetUiModel) -> Unit,
    onCategoryClick: (CategoryDataUiModel) -> Unit,
    onCatalogueClick: (CategoryDataUiModel) -> Unit,
    onSeeAllCategories: () -> Unit,
    onChannelShown: (List<ProductDataUiModel>, String) -> Unit,
    onChannelSeeAll: (ChannelUiModel) -> Unit,
    onChannelProductClick: (ProductDataUiModel, ChannelUiModel) -> Unit,
    onChannelProductAdd: (ProductDataUiModel, ChannelUiModel) -> Unit,
    onPwpSeeAll: () -> Unit,
    onPwpClick: (Int, PwpContent) -> Unit,
    onPwpAdd: (Int, PwpContent) -> Unit,
    onPwpShown: (Int, PwpContent) -> Unit,
    productList: @Composable () -> Unit,
) {
    // A new set is stored on each addition, so the home screen's batching effects see the change.
    fun <T> MutableState<LinkedHashSet<T>>.see(item: T) {
        // Skips items already in the set. Otherwise it copies the set, adds the item and stores
        // the copy. Storing a copy, instead of adding in place, changes the list key of
        // HomeScreen's batching effect and so restarts its two-second wait.
        if (item !in value) value = LinkedHashSet(value).apply { add(item) }
    }
    // Empty sections add no items at all, so a page with no data shows only the flash-sale section
    // and the product list.
    LazyColumn(state = listState, contentPadding = PaddingValues(bottom = 32.dp)) {
        if (banners.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(16.dp)) {
                    // Each banner is reported when its tile is composed and again if its id
                    // changes. Scrolling a tile out and back in composes it again and reports it
                    // again.
                    itemsIndexed(banners) { index, banner ->
                        LaunchedEffect(banner.bannerId) { onBannerShown(banner, index) }
                        AsyncImage(
                            model = banner.urlImage,
                            contentDescription = banner.name,
                            modifier = Modifier
                                .size(width = 280.dp, height = 120.dp)
                                .background(AppColors.BackgroundDisabled, RoundedCornerShape(8.dp))
                                .clickable { onBannerClick(banner, index) },
                        )
                    }
                }
            }
        }
        // A widget id of 0 means there is no widget, which includes the default one built when the
        // state is not Success. In that case nothing is drawn or reported.
        if (promoWidget.id != 0) {
            item {
                LaunchedEffect(promoWidget.id) { onPromoWidgetShown(promoWidget) }
                Column(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .background(AppColors.BackgroundDisabled, RoundedCornerShape(8.dp))
                        .clickable { onPromoWidgetClick(promoWidget) }
                        .padding(12.dp),
                ) {
                    Text(promoWidget.title, fontWeight = FontWeight.Bold)
                    Text(promoWidget.description, fontSize = 12.sp)
                }
            }
        }
        // The category row writes into viewedCategories, which HomeScreenContent points at the
        // category set of this page's mode. The "See all" action expands the list through
        // sectionState.
        if (categories.isNotEmpty()) {
            item { SectionTitle("Categories", "See all", onSeeAllCategories) }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // Each category tile adds itself to the viewed set when first composed.
                    // Duplicates are ignored by see.
                    items(categories) { category ->
                        LaunchedEffect(category.categoryId) { viewedCategories.see(category) }
                        CategoryTile(category.categoryName, category.categoryUrlImage) { onCategoryClick(category) }
                    }
                }
            }
        }
        // The catalogue row has no "See all" action. Its tiles add themselves to viewedCatalogue,
        // the catalogue set of this page's mode.
        if (catalogueCategories.isNotEmpty()) {
            item { SectionTitle(if (isSuper) "Super catalogue" else "Catalogue", null) {} }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    items(catalogueCategories) { category ->
                        LaunchedEffect(category.categoryId) { viewedCatalogue.see(category) }
                        CategoryTile(category.categoryName, category.categoryUrlImage) { onCatalogueClick(category) }
                    }
                }
            }
        }
        (pwpState as? HomePwpState.Success)?.homePwpUiModel?.let { pwp ->
            item { SectionTitle(pwp.title, "See all", onPwpSeeAll) }
            // The PWP row appears only for a Success state with a model. Its title comes from the
            // campaign.
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    itemsIndexed(pwp.content) { index, content ->
                        LaunchedEffect(content.pwpCampaignId, content.productId) {
                            // add returns true only the first time a campaign-product key is
                            // stored, so each pair is reported once until onModeChanged clears the
                            // set. The set is changed in place, so this write does not start any
                            // batching effect.
                            if (viewedCampaigns.value.add("${content.pwpCampaignId}-${content.productId}")) {
                                onPwpShown(index, content)
                            }
                        }
                        // PWP tiles always show the "Add" label because the cart quantity passed
                        // is 0. The displayed price is the formatted discount price.
                        ProductTile(content.productName, content.imageUrl, content.fmtDiscountPrice, 0,
                            onClick = { onPwpClick(index, content) }, onAdd = { onPwpAdd(index, content) })
                    }
                }
            }
        }
        // The flash-sale section is always added and receives the Loading, success or other state
        // as it is.
        item { app.cart.list.FlashSaleSection(state = flashSaleState) }
        (channels + recommendations).forEach { channel ->
            item { SectionTitle(channel.channelTitle, "See all") { onChannelSeeAll(channel) } }
            item {
                // When a channel comes into view it becomes the current section name, and its
                // whole product list is reported at once. Channels come first, then
                // recommendations, so both kinds are reported the same way.
                LaunchedEffect(channel.channelId) {
                    productSectionName.value = channel.channelTitle
                    onChannelShown(channel.products, channel.channelTitle)
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 16.dp)) {
                    // Each tile looks up its quantity in this page's cart, so the "In cart" label
                    // follows the cart of the page's own mode.
                    items(channel.products) { product ->
                        val inCart = cartProducts.firstOrNull { it.productId == product.productId }?.productQuantity ?: 0
                        ProductTile(product.productName, product.productUrlImage, product.productPrice, inCart,
                            onClick = { onChannelProductClick(product, channel) },
                            onAdd = { onChannelProductAdd(product, channel) })
                    }
                }
            }
        }
        // The product list is a lazy column of its own: it gets a bounded height inside this one.
        item { Box(Modifier.heightIn(max = 1200.dp)) { productList() } }
    }
}

/**
 * Bold title that fills the row, with an optional clickable action label. A null action draws no
 * label, and onAction is then never called.
 */
@Composable
internal fun SectionTitle(title: String, action: String?, onAction: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        if (action != null) Text(action, color = AppColors.BorderFocused, modifier = Modifier.clickable(onClick = onAction))
    }
}

/**
 * Fixed-width tile with a round image and a name of at most two lines. The whole tile is
 * clickable.
 */
@Composable
private fun CategoryTile(name: String, imageUrl: String, onClick: () -> Unit) {
    Column(Modifier.width(72.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier.size(56.dp).background(AppColors.BackgroundDisabled, RoundedCornerShape(28.dp)),
        )
        Text(name, fontSize = 12.sp, maxLines = 2)
    }
}

/**
 * Product tile with image, name, price and an action label. The whole tile opens the product, and
 * the label triggers onAdd.
 */
@Composable
private fun ProductTile(name: String, imageUrl: String, price: String, inCart: Int, onClick: () -> Unit, onAdd: () -> Unit) {
    Column(Modifier.width(120.dp).clickable(onClick = onClick)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier.size(120.dp).background(AppColors.BackgroundDisabled, RoundedCornerShape(8.dp)),
        )
        Text(name, fontSize = 12.sp, maxLines = 2)
        Text(price, fontWeight = FontWeight.Bold, fontSize = 12.sp)
        Spacer(Modifier.height(4.dp))
        // A positive quantity shows "In cart: n", and 0 or less shows "Add". Either way, tapping
        // calls onAdd.
        Text(
            text = if (inCart > 0) "In cart: $inCart" else "Add",
            color = Color.White,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.BorderFocused, RoundedCornerShape(6.dp))
                .clickable(onClick = onAdd)
                .padding(6.dp),
        )
    }
}

/** A home dynamic channel with its products as shown on the home page. */
internal fun Channel.toChannelUiModel(): ChannelUiModel = ChannelUiModel(
    channelId = dynamicChannelId,
    channelTitle = dynamicChannelTitle,
    products = products.map { ScreenUtils.toProductDetail(it) },
)
