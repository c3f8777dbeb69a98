/*
 * Renders the checkout cart as one scrollable list inside a pull-to-refresh container. Caller
 * state, callbacks and LiveData from several view models are all handed to a single cartItems list
 * builder. Local Compose state holds the selected item ids, whether the PWP section has been
 * marked as seen, and a pending out-of-stock toast. One shared LazyListState feeds the LazyColumn
 * and two derived visibility flags keyed on "pwp2023" and "LOYALTY_KEY", so those keys must match
 * what cartItems emits. The small helpers at the end read and write these State holders.
 */
package app.cart.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.model.PwpCart
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddToCartState
import app.cart.presentation.AddressState
import app.cart.presentation.CoinRedeemResult
import app.cart.presentation.GwpUiEvent
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OperationResult
import app.cart.presentation.PwpState
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import app.cart.presentation.TickerState
import app.cart.presentation.SuperCartViewModel
import section.LabelWithIndex
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.EligibleGiftProduct
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import util.orZero
import app.common.modifier.applyListStyle
import app.common.util.visiblePercentage
import org.koin.androidx.compose.koinViewModel
import theme.AppTheme
import toast.AppToast
/**
 * Every parameter has a default, with view models resolved through Koin and models empty or idle,
 * so callers pass only what they override; none are used here except in the impression check and
 * the refresh, and all the rest go straight to cartItems.
 */
@Composable
fun CheckoutContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = true,
    cart: SuperCartViewModel = koinViewModel(),
    pwpViewModel: PwpViewModel = koinViewModel(),
    cartActions: PromoViewModel = koinViewModel(),
    campaignCode: String = "",
    productState: LoyaltyProductState = LoyaltyProductState(),
    addressState: AddressState = AddressState.Empty,
    cartState: CartUIModel = CartUIModel(),
    scheduleState: TickerState = TickerState.Empty,
    orderSetting: OrderSettingDataModel = OrderSettingDataModel(),
    voucherState: CoinRedeemResult = CoinRedeemResult.Idle,
    orderCalculate: OrderCalculateDataModel = OrderCalculateDataModel(),
    voucherCode: String = "",
    promoActions: OperationResult = OperationResult.Idle,
    compensationDisclaimer: CompensationDisclaimerDataModel = CompensationDisclaimerDataModel(),
    platformFee: PlatformFeeDataModel = PlatformFeeDataModel(),
    gwpEvent: GwpUiEvent = GwpUiEvent.Dismissed,
    onCodeChange: (String, Boolean) -> Unit = { _, _ -> },
    onVoucherClick: (String) -> Unit = {},
    onToggleSection: () -> Unit = {},
    onGiftClick: () -> Unit = {},
    onPlatformFeeChange: (String, String) -> Unit = { _, _ -> },
    pwpState: PwpState = PwpState.Loading,
    onSelectOption: (Int, PwpCart) -> Unit = { _, _ -> },
    onApplyPromo: (Int, Content) -> Unit = { _, _ -> },
    onRetry: (Int, Content) -> Unit = { _, _ -> },
    onProductDetail: (Int, Content) -> Unit = { _, _ -> },
    onEligibleGiftSelect: (Int, EligibleGiftProduct, Boolean) -> Unit = { _, _, _ -> },
    addToCartState: AddToCartState = AddToCartState.AddToCartIdle(),
    onCheckoutClick: () -> Unit = {},
    onDeliverySelect: (Int) -> Unit = {},
    onPlatformFeeUpdate: (PlatformFeeDataModel) -> Unit = {},
    onCalculateResult: (OrderCalculateDataModel) -> Unit = {},
    onPaymentClick: () -> Unit = {},
    onLoyaltyToggle: (Boolean) -> Unit = {},
    showLoyaltyBanner: Boolean = false,
    onBannerClick: () -> Unit = {},
    onLoyaltyDismiss: () -> Unit = {},
    showDisclaimer: Boolean = false,
    isGiftWrapEnabled: Boolean = false,
    onProductClick: (ProductModel) -> Unit = {},
    onPlatformFeeClick: () -> Unit = {},
    onVoucherInfoClick: () -> Unit = {},
    onCompensationClick: () -> Unit = {},
    onContentClick: (Content) -> Unit = {},
    onAddMoreClick: () -> Unit = {},
    onItemClick: (kotlinx.collections.immutable.ImmutableList<DeliveryListItemModel>) -> Unit = {},
    onItemRemove: (ChangeModifierParam) -> Unit = {},
) {
    // Supplies the LiveData observed below and is passed to cartItems, as is loyaltyViewModel,
    // which is resolved with the same type.
    val cartItemsViewModel: LoyaltyCartViewModel = koinViewModel()
    val loyaltyViewModel: LoyaltyCartViewModel = koinViewModel()
    // Holds 0 until customerCoinsLive first emits.
    val itemCount = cartItemsViewModel.customerCoinsLive.observeAsState(0)
    // Starts as true so the section is enabled before showCartSectionLive emits.
    val isPwpEnabled = cartItemsViewModel.showCartSectionLive.observeAsState(true)
    // Remembered across recompositions, with ids kept in insertion order; calling clear() on the
    // set leaves the State reference unchanged, so it does not by itself trigger recomposition.
    val selectedItems = remember { mutableStateOf(LinkedHashSet<String>()) }
    // Set to true at most once here and never reset in this function, so the PWP section is marked
    // as seen once per composition lifetime.
    val pwpImpressionSent = remember { mutableStateOf(false) }
    // The LazyColumn and both derivedStateOf blocks read this state, so the visibility flags
    // follow the real scroll position.
    val listState = rememberLazyListState()
    // The first value is true while a toast is pending, and the second is the number appended to
    // the message; (false, 0) means nothing to show.
    val outOfStockMessage = remember { mutableStateOf(false to 0) }
    // derivedStateOf re-evaluates on each layout change, but readers recompose only when the
    // Boolean result flips.
    val isPwpSectionVisible = remember {
        derivedStateOf {
            listState.layoutInfo.visibleItemsInfo.any { it.key == "pwp2023" }
        }
    }
    // Defaults to true until isVirtualHubLive emits.
    val isLoyaltyEnabled = cartItemsViewModel.isVirtualHubLive.observeAsState(true)
    // The loyalty section counts as visible once at least half of it is on screen
    val isLoyaltySectionVisible = remember {
        derivedStateOf {
            // visiblePercentage compares the item's on-screen part with its size, so an item 40%
            // on screen gives false and one 50% on screen gives true.
            listState.layoutInfo.visibleItemsInfo.any {
                it.key == "LOYALTY_KEY" && visiblePercentage(listState, it) >= 50.0f
            }
        }
    }
    // The scheduled date and the delivery type come from the cart view model, each starting from
    // an empty model.
    val schedule = cart.scheduledDeliveryDate.observeAsState(ScheduledDeliveryUIModel())
    val selectedDelivery = cart.deliveryType.observeAsState(SelectedDeliveryModel())

    // Marks the PWP section as seen once it is scrolled into view with eligible items
    if (isStateTrue(isPwpSectionVisible) && !getBooleanValue(pwpImpressionSent)) {
        // Only a Success with non-empty content sets the flag. A Success whose content is null or
        // empty leaves it false, so a later non-empty result can still mark it.
        if (pwpState is PwpState.Success) {
            val items = pwpState.pwpResponse.data.content
            if (!items.isNullOrEmpty()) {
                setStateTrue(pwpImpressionSent)
            }
        } else if (pwpState is PwpState.Loading) {
            // Runs on each recomposition where the section is visible, not yet marked and still
            // loading, so earlier selections are dropped before new PWP data arrives.
            selectedItems.value.clear()
        }
    }

    // The modifier passed in goes on this outer Column, not on the list.
    Column(modifier = modifier) {
        // The refreshing flag starts as false and is never changed in this function. On a pull,
        // the refresh reloads the cart, updates promo state, fetches loyalty items (null lists
        // become empty) and fetches the PWP list for the address location id, which is 0 when the
        // address or id is null.
        SwipeRefresh(
            state = rememberSwipeRefreshState(false),
            onRefresh = {
                cart.refreshCart()
                cartActions.updateState(true, true)
                cartItemsViewModel.fetchLoyaltyItems(
                    cartState.loyaltyCart ?: emptyList(),
                    cartState.loyaltyCartSpecial ?: emptyList(),
                    true,
                )
                pwpViewModel.fetchSuperPwpList(cart.userSession.customerAddress?.locationId.orZero())
            },
        ) {
            // Fills the available space and shares listState with the visibility checks above.
            LazyColumn(
                modifier = Modifier.fillMaxSize().applyListStyle(),
                state = listState,
            ) {
                // cartItems is called with positional arguments, so this order must stay in step
                // with its parameter list; adding or moving a parameter there needs the same
                // change here.
                cartItems(
                    cartState,
                    cartItemsViewModel,
                    cart,
                    pwpViewModel,
                    showDisclaimer,
                    onGiftClick,
                    isLoading,
                    addressState,
                    isGiftWrapEnabled,
                    selectedDelivery,
                    onAddMoreClick,
                    onItemClick,
                    onToggleSection,
                    schedule,
                    addToCartState,
                    onCheckoutClick,
                    onDeliverySelect,
                    outOfStockMessage,
                    onItemRemove,
                    itemCount,
                    onSelectOption,
                    onProductDetail,
                    onEligibleGiftSelect,
                    scheduleState,
                    campaignCode,
                    pwpState,
                    selectedItems,
                    onRetry,
                    onApplyPromo,
                    onContentClick,
                    voucherState,
                    productState,
                    onVoucherInfoClick,
                    isPwpEnabled,
                    isLoyaltyEnabled,
                    isLoyaltySectionVisible,
                    gwpEvent,
                    loyaltyViewModel,
                    onPlatformFeeClick,
                    onProductClick,
                    orderSetting,
                    promoActions,
                    compensationDisclaimer,
                    platformFee,
                    onVoucherClick,
                    voucherCode,
                    onPlatformFeeUpdate,
                    onCalculateResult,
                    onPaymentClick,
                    orderCalculate,
                    onCodeChange,
                    onPlatformFeeChange,
                    onBannerClick,
                    cartActions,
                    onCompensationClick,
                    showLoyaltyBanner,
                    onLoyaltyToggle,
                    onLoyaltyDismiss,
                )
            }
            // Shows the out-of-stock message once, then resets it
            if (getPairValue(outOfStockMessage).first) {
                // The message is the out-of-stock string, two spaces, then the count, so a count
                // of 3 ends in "  3".
                AppToast.Show(
                    stringResource(R.string.text_out_of_stock) + "  " + getPairValue(outOfStockMessage).second,
                    0,
                    PaddingValues(bottom = 32.dp),
                )
                // Resetting to (false, 0) writes new state, and the next recomposition skips this
                // block until cartItems sets the pair again.
                outOfStockMessage.value = getPairValue(outOfStockMessage).copy(first = false, second = 0)
            }
        }
    }
}

/**
 * Returns the current value of a read-only Boolean state, such as a derived visibility flag.
 */
fun isStateTrue(state: State<Boolean>): Boolean {
    return state.value
}

/**
 * Reads a MutableState Boolean; a read during composition subscribes the caller to later changes.
 */
fun getBooleanValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writes true to the state, which recomposes its readers only if the value was false.
 */
fun setStateTrue(state: MutableState<Boolean>) {
    state.value = true
}

/**
 * Returns the current (pending, count) pair of the out-of-stock state.
 */
fun getPairValue(state: MutableState<Pair<Boolean, Int>>): Pair<Boolean, Int> {
    return state.value
}
