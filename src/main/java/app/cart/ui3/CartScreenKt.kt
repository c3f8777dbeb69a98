/*
 * Renders the cart as a pull-to-refresh list and leaves the cart sections and their wiring to
 * CartScreenContent. CartScreen resolves its view models through Koin, turns their LiveData into
 * Compose state and hands that state, the screen's parameters and its callbacks to
 * CartScreenContent, which fills the LazyColumn. The list's LazyListState is shared with two
 * derived flags, so they can tell when the keyed PWP and loyalty items are on screen. A swipe
 * refresh reloads cart, promo, loyalty and PWP data in one pass. A remembered out-of-stock pair is
 * shown as a toast and then cleared, and SectionLabel draws a headline with an optional count.
 */
package app.cart.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.model.PwpCart
import app.cart.presentation.AddToCartState
import app.cart.presentation.AddressState
import app.cart.presentation.CartAnalyticsViewModel
import cart.CartViewModel
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.BrandingState
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OperationResult
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpState
import app.cart.presentation.PwpViewModel
import app.cart.presentation.RefundViewModel
import app.cart.presentation.TickerState
import app.common.modifier.applyListStyle
import resources.localizedString
import util.orZero
import app.common.util.rememberSpotlightCanvasState
import app.common.util.visiblePercentage
import toast.ToastMessage
import app.cart.mapper.BrandingContentsUiModel
import theme.ThemeAccess
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.koin.androidx.compose.getViewModel
import spotlight.SpotlightCanvasState

@Composable
fun CartScreen(
    modifier: Modifier = Modifier,
    cartViewModel: CartViewModel = getViewModel(),
    promoViewModel: PromoViewModel = getViewModel(),
    pwpViewModel: PwpViewModel = getViewModel(),
    sectionTitle: String = "",
    addressState: AddressState = AddressState.Empty,
    cartUiModel: CartUIModel = CartUIModel(),
    addToCartState: OperationResult = OperationResult.Idle,
    coinRedeemResult: CoinRedeemResult = CoinRedeemResult.Idle,
    orderCalculate: OrderCalculateDataModel = OrderCalculateDataModel(),
    orderNote: String = "",
    orderCalculateResult: OrderCalculateResult = OrderCalculateResult.IdleResult,
    compensationDisclaimer: CompensationDisclaimerDataModel = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel = PlatformFeeDataModel(),
    loyaltyProductState: LoyaltyProductState = LoyaltyProductState(),
    gwpUiEvent: GwpUiEvent = GwpUiEvent.Dismissed,
    onPaymentMethodSelected: (String, Boolean) -> Unit = { _, _ -> },
    onPlatformFeeChanged: (Boolean, Int, Int) -> Unit = { _, _, _ -> },
    onOrderChanged: (String) -> Unit = {},
    onCheckout: () -> Unit = {},
    onVoucherApply: () -> Unit = {},
    onPromoApply: (String, String) -> Unit = { _, _ -> },
    pwpState: PwpState = PwpState.Loading,
    onProductSelected: (Int, PwpCart) -> Unit = { _, _ -> },
    onItemEdit: (Int, Content) -> Unit = { _, _ -> },
    onItemDelete: (Int, Content) -> Unit = { _, _ -> },
    onContentClick: (Int, Content) -> Unit = { _, _ -> },
    onGiftSelected: (Int, EligibleGiftProduct, Boolean) -> Unit = { _, _, _ -> },
    giftState: AddToCartState = AddToCartState.AddToCartIdle(),
    onConfirm: () -> Unit = {},
    onItemSelected: (Int) -> Unit = {},
    onSeeAll: () -> Unit = {},
    onPlatformFeeClick: (PlatformFeeDataModel) -> Unit = {},
    onOrderClick: (OrderCalculateDataModel) -> Unit = {},
    onRefresh: () -> Unit = {},
    onPaymentFlag: (Boolean) -> Unit = {},
    showLoyaltyBanner: Boolean = false,
    onLoyaltyClick: () -> Unit = {},
    showPromo: Boolean = false,
    tickerState: TickerState = TickerState.Empty,
    showNotice: Boolean = false,
    onPromoClick: () -> Unit = {},
    onProductClick: (ProductModel) -> Unit = {},
    onGiftClick: () -> Unit = {},
    onVoucherClick: (Content) -> Unit = {},
    onDone: () -> Unit = {},
    showGiftWrap: Boolean = false,
    onItemChanged: (ChangeModifierParam) -> Unit = {},
    onCodeEntered: (String) -> Unit = {},
    spotlightState: SpotlightCanvasState = rememberSpotlightCanvasState()
) {
    // A LinkedHashSet held in state. Clearing it in place keeps the same set instance, so the
    // clear does not assign a new value and does not by itself schedule recomposition.
    val seenPwpIds = remember { mutableStateOf(LinkedHashSet<Int>()) }
    // Latch for the PWP check below. Once it is true, that block is skipped for as long as this
    // composable stays in composition.
    val pwpTracked = remember { mutableStateOf(false) }
    // These view models are resolved through Koin's getViewModel, not taken as parameters, so
    // callers cannot swap them.
    val cartAnalyticsViewModel: CartAnalyticsViewModel = getViewModel()
    val cartProductViewModel: LoyaltyCartViewModel = getViewModel()
    val loyaltyCartViewModel: RefundViewModel = getViewModel()
    // The same state drives the LazyColumn and both visibility flags, so the flags read that
    // list's current layout.
    val listState = rememberLazyListState()
    // True while the PWP section is on screen
    val isPwpVisible = remember {
        // derivedStateOf recomputes when the visible items change, but it only notifies readers
        // when the Boolean result flips.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any { it.key == "pwp2023" }
        }
    }
    // True once at least half of the loyalty section is on screen
    val isLoyaltyVisible = remember {
        // An item keyed LOYALTY_KEY counts only at 50 percent or more. At 49.9 percent the flag
        // stays false, and at 50 it becomes true.
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any {
                it.key == "LOYALTY_KEY" && visiblePercentage(listState, it) >= 50f
            }
        }
    }
    // Each observeAsState gets an initial value (true, true, 0) that is used until the LiveData
    // emits.
    val isProductEnabled = cartProductViewModel.showCartSectionLive.observeAsState(true)
    val isProductVisible = cartProductViewModel.isVirtualHubLive.observeAsState(true)
    val productCount = cartProductViewModel.customerCoinsLive.observeAsState(0)
    // Pair of a show flag and a number. It starts as false to 0, is passed down to
    // CartScreenContent and is read by the toast block at the end.
    val stockAlert = remember { mutableStateOf(false to 0) }
    // Defaults are a fresh ScheduledDeliveryUIModel and SelectedDeliveryModel until the first
    // emission.
    val cartSummary = cartViewModel.shippingInfoData.observeAsState(ScheduledDeliveryUIModel())
    val selectedDelivery = cartViewModel.selectedDeliveryData.observeAsState(SelectedDeliveryModel())
    // No initial value is given, so this is null until the first emission. The safe cast below
    // then falls back to the default model.
    val loyaltyState = loyaltyCartViewModel.state.observeAsState()

    // The PWP flag latches only when that section is on screen and the
    // Success state has at least one product. A Success with null or empty products leaves it
    // false, so a later scroll tries again. Loading and error states do nothing.
    if (isPwpVisible.value && !pwpTracked.value) {
        // The smart cast works because pwpState is a parameter and cannot change during this call.
        if (pwpState is PwpState.Success) {
            if (!pwpState.pwpResponse.data.content.isNullOrEmpty()) {
                pwpTracked.value = true
            }
        } else if (pwpState is PwpState.Loading) {
            // While the section is visible and not yet latched, a Loading state empties the
            // seen-id set, so the IDs start fresh when content arrives.
            seenPwpIds.value.clear()
        }
    }

    // The state is rebuilt on each emission and falls back to an empty BrandingContentsUiModel when the
    // state is not Success.
    val loyaltyData = remember(loyaltyState.value) {
        derivedStateOf {
            (loyaltyState.value as? BrandingState.Success)?.brandingContents ?: BrandingContentsUiModel()
        }
    }
    // Starts false and is passed down, so the content can open and close its dialog through this
    // state.
    val showDialog = remember { mutableStateOf(false) }

    // The list comes first and the toast block after it.
    Column(modifier = modifier) {
        // The refreshing flag is created as false and nothing here sets it. onRefresh runs four
        // calls in order: the cart state refresh, the promo update, a loyalty fetch that turns
        // null loyalty lists into empty lists, and a PWP fetch for deliveryAddressId passed
        // through orZero.
        SwipeRefresh(
            state = rememberSwipeRefreshState(false),
            onRefresh = {
                cartViewModel.refreshCartState()
                promoViewModel.updateState(false, true)
                cartProductViewModel.fetchLoyaltyItems(
                    cartUiModel.loyaltyCart ?: emptyList(),
                    cartUiModel.loyaltyCartSpecial ?: emptyList(),
                    false,
                )
                pwpViewModel.fetchPwpList(cartViewModel.deliveryAddressId.orZero())
            },
        ) {
            // Fills the space the SwipeRefresh gives it and uses the shared listState, which the
            // visibility flags depend on.
            LazyColumn(
                modifier = Modifier.fillMaxSize().applyListStyle(),
                state = listState,
            ) {
                // CartScreenContent returns a value that is invoked with this LazyListScope as its
                // argument, so the items it builds are added to this LazyColumn. Every argument is
                // passed by name.
                CartScreenContent(
                    cartUIModel = cartUiModel,
                    cartViewModel = cartViewModel,
                    onLoadingFinished = promoViewModel,
                    pwpVoucherAdapter = pwpViewModel,
                    schedule = cartAnalyticsViewModel,
                    mutableIcon = cartProductViewModel,
                    tag = sectionTitle,
                    addressState = addressState,
                    previousCart = addToCartState,
                    success = coinRedeemResult,
                    onQuantityChanged = orderCalculate,
                    platformFee = orderNote,
                    onUpdate = orderCalculateResult,
                    onCheckout = compensationDisclaimer,
                    onPlatformFeeChanged = platformFee,
                    processedState = loyaltyProductState,
                    gwpEvent = gwpUiEvent,
                    onCartChanged = pwpState,
                    onTab = giftState,
                    scheduleState = tickerState,
                    refreshOrderSummary = showLoyaltyBanner,
                    s_catalog = showPromo,
                    isVisibleHeader = showNotice,
                    builder = showGiftWrap,
                    onPlatformFeeCheckout = spotlightState,
                    onCartSelected = seenPwpIds,
                    onBalanceLoaded = isLoyaltyVisible,
                    onError = isProductEnabled,
                    message = isProductVisible,
                    onCaptureBitmap = productCount,
                    isLoading = stockAlert,
                    selected = cartSummary,
                    channel = selectedDelivery,
                    state2 = loyaltyData,
                    mutableState = showDialog,
                    onLoadingChanged = onPaymentMethodSelected,
                    order = onPlatformFeeChanged,
                    onSync = onOrderChanged,
                    callback = onCheckout,
                    deposit = onVoucherApply,
                    onError2 = onPromoApply,
                    onDelete = onProductSelected,
                    onDecrement = onItemEdit,
                    offerState = onItemDelete,
                    currentIds = onContentClick,
                    addCart = onGiftSelected,
                    sheet = onConfirm,
                    onSelect = onItemSelected,
                    eligibleSeeAllEvent = onSeeAll,
                    updateTimestampState = onPlatformFeeClick,
                    doneState = onOrderClick,
                    state = onRefresh,
                    onCloseAllContentModal = onPaymentFlag,
                    contentModalState = onLoyaltyClick,
                    s_chat = onPromoClick,
                    addLine = onProductClick,
                    addItem = onGiftClick,
                    coin = onVoucherClick,
                    onClose = onDone,
                    onRefresh = onItemChanged,
                    deposit2 = onCodeEntered,
                    r_chat = 0,
                    r_Channel = 0,
                    ruby = 0,
                    openBat = 0,
                    child = 0,
                ).invoke(this)
            }
        }
        // Runs during composition. If the pair is (true, 3), the text is the localized
        // out-of-stock string, a space and 3.
        if (stockAlert.value.first) {
            ToastMessage.Show(
                localizedString(R.string.text_out_of_stock) + " " + stockAlert.value.second.toString(),
                0,
                PaddingValues(bottom = 32.dp),
            )
            // Resetting to false and 0 means the next recomposition skips this block until the
            // flag is set again.
            stockAlert.value = stockAlert.value.copy(first = false, second = 0)
        }
    }
}

/**
 * The default modifier adds horizontal padding and a background. A caller's own modifier replaces
 * both, while the top padding inside is always added.
 */
@Composable
fun SectionLabel(
    modifier: Modifier = Modifier.padding(horizontal = 16.dp).background(ThemeAccess.colors.background),
    label: String = "",
    count: Int = 0
) {
    // A count of 0 leaves the bare label. Label "Items" with count 3 gives "Items(3)", and any
    // other non-zero count, negative ones included, is shown in parentheses.
    Text(
        text = "$label${if (count != 0) "($count)" else ""}",
        modifier = modifier.padding(top = 16.dp),
        style = ThemeAccess.typography.regularHeadline,
    )
}
