/*
 * Builds the home grid screen from state holders and callbacks that its caller supplies. A Box
 * stacks the animated full top banner, the scrolling grid list and a fading floating button. The
 * banner pager and two size states are created here and given to both the banner and the list, so
 * the two share them. After the Box come two variant sheets and two navigation-block sheets, whose
 * callbacks are built once per key set and tie the super home and home view models to the cart
 * callbacks. The remaining code reacts to time slot, product list and customer address state by
 * showing a toast, a sheet, a banner view or nothing.
 */
package app.cart.ui5

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.notification.model.TickerAndOrderWidgetModel
import kotlinx.coroutines.CoroutineScope
import app.state.BannerState
import app.state.CustomerAddressState
import app.state.HomePwpState
import app.state.ProductDataState
import app.state.ProductListState
import app.state.PromoBannerState
import app.state.TimeSlotState
import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import bv.AnalyticsSession
import bv.track
import app.shop.mapper.rememberBannerPagerState
import app.navigation.BlockNav
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.ModifierItemBottomSheetState
import app.functional2.AnalyticsEvent
import app.customer.address.BannerActionModel
import app.customer.address.BannerUiModel
import app.customer.address.CartDataUiModel
import app.customer.address.ChannelUiModel
import app.customer.address.CustomerAddressDataUiModel
import app.customer.address.Day2
import app.customer.address.HomePageStyleItemModel
import app.customer.address.ProductDataUiModel
import app.customer.address.PromoWidgetUiModel
import app.activitysheet.PwpContent
import app.message.MessageToast
import xa.AnalyticsTracker
import app.category.ui.SuperAvailabilitySheet
import lazylayout.PagerState

/**
 * Holds no state of its own: every MutableState it receives belongs to the caller, and values such
 * as cardIndex, pageIndex and the callbacks are passed through to child composables unchanged.
 */
class HomeGridContent(
    val superHomeViewModel: SuperHomeViewModel,
    val onCartChange: (Boolean, ChangeCartParam, ProductWeightDataModel, Boolean) -> Unit,
    val isLoggedInState: MutableState<Boolean>,
    val cardIndex: Int,
    val cardIndex2: Int,
    val onChangeAction: (ChangeCartParam, ProductWeightDataModel, Boolean, ProductDataUiModel) -> Unit,
    val onChangeFlag: (Boolean, Int, Boolean, Boolean) -> Unit,
    val homeViewModel: HomeViewModel2,
    val showSheetState: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val navigationBlock: BlockNav,
    val context: Context,
    val onDeeplink: (String) -> Unit,
    val showToastState: MutableState<Boolean>,
    val customerAddressState: CustomerAddressState,
    val analyticsSession: AnalyticsSession,
    val pagerState: PagerState,
    val listState: LazyListState,
    val bannerState: State<BannerState>,
    val bannerState2: State<PromoBannerState>,
    val sheetHeight: MutableState<Dp>,
    val density: Density,
    val topPadding: Float,
    val itemAlpha: State<Float>,
    val onBannerClick: (BannerUiModel, Int, Boolean, BannerActionModel) -> Unit,
    val onBannerImpression: (BannerUiModel, Int, Boolean) -> Unit,
    val cardIndex3: Int,
    val cartState: State<Dp>,
    val alpha: MutableState<Float>,
    val bannerHeight: MutableState<Dp>,
    val onItemAction: () -> Unit,
    val onItemSelect: () -> Unit,
    val onItemBadge: () -> Unit,
    val placeholderState: MutableState<Float>,
    val onPlaceholderAction: () -> Unit,
    val onPageChange: (Int) -> Unit,
    val onPageText: (String) -> Unit,
    val pageIndex: Int,
    val cartItemsState: State<Dp>,
    val categoriesState: State<List<CustomerAddressDataUiModel>>,
    val tickerState: State<List<TickerAndOrderWidgetModel>>,
    val flagState: State<Boolean>,
    val tabsState: State<List<HomeTabUiModel>>,
    val coroutineScope: CoroutineScope,
    val analyticsTracker: AnalyticsTracker,
    val onFlagChanged: (Boolean) -> Unit,
    val pageStyleState: State<HomePageStyleItemModel>,
    val badgeCountState: State<Int>,
    val categoryListState: LazyListState,
    val onCategoryChange: (Day2, Boolean) -> Unit,
    val onCategoryClick: (Day2, Boolean) -> Unit,
    val onBannerFlag: (Boolean, Int, String, Boolean) -> Unit,
    val onBannerPosition: (Int, Int, String, Boolean) -> Unit,
    val categorySetState: MutableState<Set<Day2>>,
    val categorySetState2: MutableState<Set<Day2>>,
    val onProductsChange: (List<ProductDataUiModel>, String) -> Unit,
    val onProductChange: (ProductDataUiModel, ChannelUiModel) -> Unit,
    val onProductSelect: (ProductDataUiModel, ChannelUiModel) -> Unit,
    val onItemFlag: (Boolean) -> Unit,
    val quantityState: State<Int>,
    val onTooltip: (Int, PwpContent, Boolean) -> Unit,
    val selectedIdsState: MutableState<Set<Int>>,
    val onTooltipDismiss: (Int, PwpContent, Boolean) -> Unit,
    val onTooltipShow: (Int, PwpContent, Boolean) -> Unit,
    val onIndexChange: (Int, Boolean) -> Unit,
    val campaignViewModel: CampaignViewModel,
    val searchState: MutableState<String>,
    val bannerSetState: MutableState<Set<BannerUiModel>>,
    val onErrorMessage: (Int, String) -> Unit,
    val onErrorAction: (String, Int, String) -> Unit,
    val visibleSetState: MutableState<Set<Day2>>,
    val visibleSetState2: MutableState<Set<Day2>>,
    val countState: State<Int>,
    val bannerSetState2: MutableState<Set<BannerUiModel>>,
    val day2ListState: State<List<Day2>>,
    val day2ListsState: State<List<List<Day2>>>,
    val channelListState: State<List<ChannelUiModel>>,
    val cartDataListState: State<List<CartDataUiModel>>,
    val promoWidgetState: State<PromoWidgetUiModel>,
    val homeState: State<HomePwpState>,
    val cartStateFlow: State<ProductDataState>,
    val cartListState: State<List<CartDataUiModel>>,
    val homeState2: State<HomePwpState>,
    val productState: State<ProductDataState>,
    val floatingState: State<Boolean>,
    val bottomSheetState: State<VelviVelBottomSheetState>,
    val modifierState: State<ModifierItemBottomSheetState>
) {
    // As a composable operator, the instance is called like a function. It first emits the Box,
    // then the four sheets, then the views driven by time slot, product list and address state.
    @Composable
    operator fun invoke() {
        // Box children are drawn in order, so the list lies over the top banner and the floating
        // button over both. No alignment is given, so each child starts at the top-left corner.
        Box {
            // Created before both the top banner and the list, so a single pager state drives the
            // banner pages in both places; currentBanner below also reads it.
            val bannerPagerState = rememberBannerPagerState(1073741823)
            // Width and height start at zero. The same MutableState objects go to FullTopBanner
            // and to HomeGridItems, so a value one of them writes is seen by the other on its next
            // read.
            val widthState = remember { mutableStateOf(Dp(0f)) }
            val heightState = remember { mutableStateOf(Dp(0f)) }

            // Reading .value subscribes this composable to the banner state. That value is also
            // the remember key on the next line, so a change builds a fresh derived state instead
            // of reusing the old one.
            val bannerValue = bannerState.value
            val bannerItems = remember(bannerValue) { derivedStateOf(FullTopBannerItems(bannerState)) }
            // Same pattern for the promo banner state, kept separate so each list is re-derived
            // only when its own source changes.
            val promoBannerValue = bannerState2.value
            val promoBannerItems = remember(promoBannerValue) { derivedStateOf(PromoBannerItems(bannerState2)) }

            // These three reads make login, banner and promo changes recompose this function and
            // re-key visibleBanners. The derived state still receives the State objects
            // themselves, not these snapshot values.
            val isLoggedIn = isLoggedInState.value
            val bannerList = bannerItems.value
            val promoBannerList = promoBannerItems.value
            val visibleBanners = remember(isLoggedIn, bannerList, promoBannerList) {
                derivedStateOf(VisibleTopBannerItems(isLoggedInState, promoBannerItems, bannerItems))
            }

            // Keyed on the outer pager's page while reading the banner pager created above.
            val currentPage = pagerState.currentPage
            // currentBanner goes only to HomeGridItems, not to FullTopBanner.
            val currentBanner = remember(currentPage) {
                derivedStateOf(CurrentTopBannerItem(bannerPagerState, visibleBanners))
            }

            // The transition runs each time the login flag flips. FullTopBanner is handed
            // isLoggedInState itself rather than the lambda's target value.
            AnimatedContent(
                targetState = isLoggedInState.value,
                transitionSpec = TopBannerTransition,
                label = "FullTopBanner Animated Content"
            ) {
                FullTopBanner(
                    sheetHeight, density, topPadding, itemAlpha, homeViewModel, bannerPagerState, onBannerClick,
                    isLoggedInState, cardIndex, onBannerImpression, cardIndex3, visibleBanners, cartState,
                    widthState, heightState
                )
            }

            // Scroll position lives in the caller's listState, and the test tag lets UI tests find
            // the list. HomeGridItems receives the shared banner pager, visibleBanners,
            // currentBanner and the size states along with the caller's states and callbacks, and
            // builds the list content from them.
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("homeGrid"),
                state = listState,
                content = HomeGridItems(
                    alpha, bannerHeight, density, onItemAction, onItemSelect, onItemBadge, placeholderState,
                    bannerPagerState, visibleBanners, onBannerClick, isLoggedInState, heightState, widthState,
                    onPlaceholderAction, homeViewModel, cardIndex, onPageChange, onPageText, cardIndex2, pageIndex,
                    cartItemsState, categoriesState, tickerState, flagState, currentBanner, pagerState, tabsState,
                    coroutineScope, analyticsTracker, superHomeViewModel, onFlagChanged, pageStyleState,
                    badgeCountState, categoryListState, onDismiss, onCategoryChange, onCategoryClick,
                    onChangeAction, onCartChange, onBannerFlag, onChangeFlag, onBannerPosition, categorySetState,
                    categorySetState2, onProductsChange, cardIndex3, onProductChange, onProductSelect, onItemFlag,
                    quantityState, onTooltip, selectedIdsState, onTooltipDismiss, onTooltipShow, onIndexChange,
                    campaignViewModel, searchState, bannerSetState, onErrorMessage, onErrorAction,
                    visibleSetState, visibleSetState2, countState, bannerSetState2, day2ListState,
                    day2ListsState, channelListState, cartDataListState, promoWidgetState, showSheetState,
                    homeState, cartStateFlow, cartListState, homeState2, productState
                )
            )

            // Fades in and out as floatingState changes. While it is shown, the button gets
            // cardIndex and onItemBadge.
            AnimatedVisibility(
                visible = floatingState.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                HomeFloatingButton(cardIndex, onItemBadge)
            }
        }

        // Each callback is wrapped in remember, so the sheet gets the same instance across
        // recompositions and a new one only when a key changes. isLoggedInState is compared as a
        // key by identity, not by value. Logging in or out therefore keeps the callbacks, which
        // hold the State and can read it when they run.
        SuperHomeVariantSheet(
            superHomeViewModel = superHomeViewModel,
            isLoggedIn = isLoggedInState.value,
            onCartChange = remember(superHomeViewModel, onCartChange, isLoggedInState) {
                // Built from superHomeViewModel, the caller's onCartChange and the login state
                // object.
                SuperHomeCartChange(superHomeViewModel, onCartChange, isLoggedInState)
            },
            onChangeAction = remember(superHomeViewModel, onChangeAction, isLoggedInState) {
                SuperHomeChangeAction(superHomeViewModel, onChangeAction, isLoggedInState)
            },
            onChangeFlag = remember(onChangeFlag) { SuperHomeFlagChange(onChangeFlag) },
            onDismiss = remember(superHomeViewModel) { SuperHomeSheetDismiss(superHomeViewModel) },
            onSheetEvent = remember(superHomeViewModel) { SuperHomeSheetEvent(superHomeViewModel) }
        )

        // Follows the super home sheet but uses homeViewModel. Its dismiss and event callbacks
        // also receive showSheetState, the same state passed to HomeGridItems and to both
        // navigation-block sheets.
        HomeVariantSheet(
            isLoggedIn = isLoggedInState.value,
            onCartChange = remember(homeViewModel, onCartChange, isLoggedInState) {
                HomeCartChange(isLoggedInState, homeViewModel, onCartChange)
            },
            onChangeAction = remember(homeViewModel, onChangeAction, isLoggedInState) {
                HomeChangeAction(isLoggedInState, homeViewModel, onChangeAction)
            },
            onChangeFlag = remember(onChangeFlag) { HomeFlagChange(onChangeFlag) },
            onDismiss = remember(homeViewModel, showSheetState) { HomeSheetDismiss(homeViewModel, showSheetState) },
            onSheetEvent = remember(homeViewModel, onDismiss, showSheetState) {
                HomeSheetEvent(homeViewModel, onDismiss, showSheetState)
            }
        )

        // Receives the login flag and the current bottomSheetState value on each recomposition.
        // Its event callback gets both view models, onCartChange, onDismiss and the sheet and
        // login state objects.
        navigationBlock.VelviVelBottomSheet(
            Modifier,
            isLoggedInState.value,
            bottomSheetState.value,
            remember(showSheetState, isLoggedInState, superHomeViewModel, homeViewModel, onCartChange, onDismiss) {
                VelviVelSheetEvent(
                    superHomeViewModel, homeViewModel, onCartChange, onDismiss, showSheetState, isLoggedInState
                )
            }
        )

        // Same shape, driven by modifierState. Its callback takes onChangeAction instead of
        // onCartChange, and the sheet itself gets no login flag; only the callback holds
        // isLoggedInState.
        navigationBlock.ModifierItemBottomSheet(
            Modifier,
            modifierState.value,
            remember(isLoggedInState, superHomeViewModel, homeViewModel, onChangeAction, showSheetState, onDismiss) {
                ModifierItemSheetEvent(
                    superHomeViewModel, homeViewModel, onChangeAction, onDismiss, isLoggedInState, showSheetState
                )
            }
        )

        // collectAsState keeps the latest value of the view model's time slot flow. Any state
        // other than Fail or Success shows nothing.
        when (val timeSlotState = homeViewModel.timeSlotState.collectAsState().value) {
            is TimeSlotState.Fail -> {
                MessageToast(context).Show(timeSlotState.message)
            }

            is TimeSlotState.Success -> {
                // Shown only while no item is a modifier and the user is logged in.
                val hasNoModifierItems = timeSlotState.data.items.none { it.isModifier }
                // Example: with items [plain, modifier], none returns false and the sheet stays
                // hidden even when logged in. An empty item list gives true, so the sheet then
                // depends only on login.
                SuperAvailabilitySheet(visible = hasNoModifierItems && isLoggedInState.value)
            }

            else -> {}
        }

        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // updates pause while the screen is in the background.
        val productListState = homeViewModel.productListState.collectAsStateWithLifecycle().value
        if (productListState is ProductListState.Success) {
            // showToastState gates the banner view. Its dismiss callback gets that same state, the
            // view model and the current Success value, and is rebuilt when any of them changes.
            if (showToastState.value) {
                HomeBannerView(
                    product = productListState.data,
                    onDeeplinkClick = onDeeplink,
                    onDismiss = remember(showToastState, homeViewModel, productListState) {
                        ProductSheetDismiss(homeViewModel, productListState, showToastState)
                    }
                )
            }
            // Keyed on the Success value, so showSheet runs once per distinct value by equals
            // rather than on every recomposition. The coroutine is cancelled if the state leaves
            // Success.
            LaunchedEffect(productListState) {
                homeViewModel.showSheet(showToastState)
            }
        }

        // customerAddressState is a plain constructor value, not a State, so reading it does not
        // subscribe this composable to changes.
        when (val addressState = customerAddressState) {
            is CustomerAddressState.Fail -> {
                // Wrapped in LaunchedEffect, so the long toast shows once per distinct Fail value
                // instead of on every recomposition.
                LaunchedEffect(addressState) {
                    Toast.makeText(context, addressState.message, Toast.LENGTH_LONG).show()
                }
            }

            is CustomerAddressState.Idle -> {
                // AddedToBag is tracked once per Idle value, while InstantVariantBottomSheet stays
                // composed for as long as the state remains Idle.
                LaunchedEffect(addressState) {
                    analyticsSession.track(AnalyticsEvent.AddedToBag)
                }
                InstantVariantBottomSheet()
            }

            else -> {}
        }
    }
}
