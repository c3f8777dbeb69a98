/*
 * Builds the checkout screen from the view models and shared state holders passed into one class,
 * which is used as a composable through its invoke operator. Rendering runs top to bottom: a pager
 * whose start page depends on whether delivery is scheduled, a handler that turns a loaded
 * checkout check into a confirm, order, payment or sheet action, the delivery type tabs, the page
 * body, and the bottom bar. The MutableState values passed in are handed to the action objects
 * built here, so a write from one of those handlers shows up in this screen on the next
 * recomposition. Sheets are requested by calling onEvent with a BottomSheetState value.
 */
package app.cart.ui2

import app.webview.ShowSheetAction
import analytics.XAnalyticsBridge
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import com.fendavel.shop.data.orderdata.model.OrderSettingDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState
import components.CheckoutBottomBar
import components.DeliveryTab
import components.DeliveryTypeTabs
import content.CartContent
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import mapper.toPaymentItems
import app.cart.model.CartUIModel
import portal.PortalNavigator
import app.cart.presentation.AddressState
import presentation.CardPaymentState
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartPaymentViewModel
import app.cart.presentation.CartState
import app.cart.presentation.CartTapEvent
import presentation.CartUpdateActions
import cart.CartViewModel
import presentation.CheckoutCheckState
import presentation.CheckoutEventHandler
import app.cart.presentation.DeliveryTypeState
import app.cart.presentation.DeliveryViewModel
import app.cart.ui2.EditCartPagerContent
import app.cart.presentation.LoyaltyProductState
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.PwpViewModel
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel

// Page content for the edit cart/checkout
class CheckoutContent(val deliveryState: DeliveryViewModel,
                      val paymentViewModel: CartViewModel, val analyticsTracker: CartAnalyticsViewModel, val onEvent: (BottomSheetState) -> Unit, val cardFormState: SuperCartViewModel,
                      val paymentHandler: PortalNavigator, val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, val context: Context,
                      val promoState: EditCartPagerContent, val addressState: AddressState, val isDeliveryMode: MutableState<Boolean>,
                      val selectedIndex: MutableState<Int>, val isLoading: MutableState<Boolean>, val showSheet: MutableState<Boolean>,
                      val pendingItems: MutableState<CartUIModel>, val retryCount: MutableState<Int>, val paymentDetails: MutableState<CartUIModel>,
                      val orderState: State<CartState>, val paymentChannel: State<PaymentChannelDataModel>, val voucherCode: State<String>,
                      val cardToken: State<String>, val coroutineScope: CoroutineScope,
                      val deliveryPageState: CartUpdateActions, val sessionStore: XAnalyticsBridge, val isGuest: MutableState<Boolean>,
                      val ignoreIndexAction: Int,
                      val summaryState: State<SuperCartState>, val deliveryFeeState: State<CardPaymentState>, val orderCalculate: MutableState<OrderCalculateDataModel>,
                      val cartTotalState: State<OrderCalculateResult>, val selectionState: State<LoyaltyProductState>,
                      val lazyListState: l0.g5, val couponState: State<CardPaymentState>,
                      val pickupState: State<LoyaltyProductState>,
                      val orderSetting: MutableState<OrderSettingDataModel>, val checkoutEvents: CheckoutEventHandler, val isProcessing: State<Boolean>,
                      val isRefreshing: State<Boolean>, val cartSummaryState: State<PwpViewModel>, val navigationState: CartPaymentViewModel
) {
    // Emits one outer column whose parts appear in a fixed order: tabs, then the page body, then
    // the bottom bar. Each recomposition reads the collected flows and states again, so the
    // branches below are chosen from their current values each time.
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(
        it: BoxScope
    ) {
        Column(modifier = b0.v_2.a.b(Modifier, true)) {
            // Page 1 is chosen when delivery is scheduled and page 0 otherwise. The same rule
            // seeds selectedPage on the next line, so the pager and the tab highlight start on the
            // same page.
            val pagerState = rememberPagerState(initialPage = if (deliveryState.isScheduled()) 1 else 0)
            val selectedPage = remember { mutableStateOf(if (deliveryState.isScheduled()) 1 else 0) }
            // The effect is keyed on pagerState alone, so it restarts only when that key changes.
            // It is handed selectedPage and the shared mode, index, loading, sheet, item and retry
            // states, which are the values it can read or write.
            LaunchedEffect(
                pagerState,
                PagerPageChangeEffect(
                    pagerState, paymentViewModel, promoState, cardFormState, addressState, selectedPage,
                    isDeliveryMode, selectedIndex, isLoading, showSheet, pendingItems, retryCount, paymentDetails, null
                )
            )

            // Handle the pending checkout check result once, then reset it to idle
            val checkState = paymentViewModel.checkoutCheckState.collectAsState().value
            if (checkState is CheckoutCheckState.Loaded) {
                // Only isAvailable equal to true goes on to payment. False and null both fall to
                // the else branch, which opens the Unavailable sheet.
                if (checkState.data.isAvailable == true) {
                    // This runs before any payment branch is chosen, so the event is recorded once
                    // for each available result whichever path follows.
                    analyticsTracker.trackViewError(CartTapEvent.TAP_POTENTIAL_DELAY)
                    // Null ids become empty strings, so a missing id and an empty id are treated
                    // alike by the check two lines below.
                    val checkCalculationId = orderState.value.orderCalculate?.calculationId ?: ""
                    val checkChannelId = paymentChannel.value.channelId ?: ""
                    // Branches are tried in this order: both ids present opens the
                    // OrderConfirmation sheet, then a zero grand total, then a non-blank channel
                    // code, and otherwise the payment selection sheet.
                    if (checkCalculationId.isNotEmpty() && checkChannelId.isNotEmpty()) {
                        onEvent(BottomSheetState.OrderConfirmation)
                    } else if (paymentViewModel.grandTotal() == 0.0) {
                        // Nothing to pay: clear the payment channel and go on with the order
                        paymentViewModel.selectPaymentChannel(PaymentChannelDataModel(), true)
                        // With a zero total, an order is created with the voucher code when none
                        // exists yet, and the existing order is paid otherwise. For example, a
                        // total of 0.0 with no order leads to createOrder(voucherCode, false).
                        if (!paymentViewModel.hasCreatedOrder()) {
                            paymentViewModel.createOrder(voucherCode.value, false)
                        } else {
                            paymentViewModel.payCreatedOrder(true)
                        }
                    } else if (!paymentChannel.value.paymentChannelCode.isBlank()) {
                        // The card flow below runs only when this call returns true for the
                        // channel code and "CC". Any other non-blank code takes the create-or-pay
                        // path further down.
                        if (bb0.p_2.N1(paymentChannel.value.paymentChannelCode, "CC", true)) {
                            // Items come from pendingItems in delivery mode and from
                            // paymentDetails otherwise. Null items give an empty list, so the card
                            // flow still starts when there are no items.
                            val paymentItems = if (isDeliveryMode.value) {
                                pendingItems.value.items?.let { items -> toPaymentItems(items) } ?: emptyList()
                            } else {
                                paymentDetails.value.items?.let { items -> toPaymentItems(items) } ?: emptyList()
                            }
                            // Order existence is checked on the view model that owns the current
                            // mode: cardFormState in delivery mode and paymentViewModel otherwise.
                            // With no order yet, a card payment is started; when the order exists,
                            // a Confirm card event goes to that same view model.
                            if (if (isDeliveryMode.value) !cardFormState.hasCreatedOrder() else !paymentViewModel.hasCreatedOrder()) {
                                val channel = paymentChannel.value
                                // The token is cardToken in delivery mode and the voucher code
                                // otherwise, which is the same choice the bottom bar makes below.
                                val token = if (isDeliveryMode.value) cardToken.value else voucherCode.value
                                val deliveryMode = isDeliveryMode.value
                                startCardPayment(
                                    paymentHandler, activityLauncher, context, paymentViewModel, cardFormState,
                                    channel, token, deliveryMode, paymentItems
                                )
                            } else if (isDeliveryMode.value) {
                                cardFormState.onCardEvent(true, CardPaymentState.Event.Confirm)
                            } else {
                                paymentViewModel.onCardEvent(true, CardPaymentState.Event.Confirm)
                            }
                        } else if (!paymentViewModel.hasCreatedOrder()) {
                            paymentViewModel.createOrder(voucherCode.value, false)
                        } else {
                            paymentViewModel.payCreatedOrder(true)
                        }
                    } else {
                        // A blank channel code means no payment method is chosen yet. The
                        // selection sheet is requested and showSheet is set to true so it is
                        // displayed.
                        onEvent(BottomSheetState.PaymentSelection)
                        showSheet.value = true
                    }
                    paymentViewModel.checkoutCheckResult.value = CheckoutCheckState.Idle
                } else {
                    onEvent(BottomSheetState.Unavailable)
                }
                paymentViewModel.checkoutCheckResult.value = CheckoutCheckState.Idle
            }

            // The holder starts as a remembered empty list and is replaced with a freshly built
            // list each time delivery types are read as Success. An empty list therefore means
            // either the types are not loaded yet or none came back.
            val deliveryTabs = Ref.ObjectRef<SnapshotStateList<DeliveryTab>>()
            deliveryTabs.element = remember { SnapshotStateList() }
            val deliveryTypes = deliveryState.deliveryTypesState.collectAsState().value
            if (deliveryTypes is DeliveryTypeState.Success) {
                // With no delivery types there is no delivery mode, so the flag is forced to
                // false. The body below then shows the plain cart content because the tab list is
                // empty.
                if (deliveryTypes.items.isEmpty()) {
                    isDeliveryMode.value = false
                }
                // Each delivery type becomes a tab carrying its id, title, description, icon URL
                // and enabled flag, in the order the items arrive.
                deliveryTabs.element = deliveryTypes.items.map { item ->
                    DeliveryTab(item.id, item.title, item.description, item.iconUrl, item.isEnabled)
                }.toMutableStateList()
            }
            // The effect restarts when the tab list key changes. It receives the holder itself
            // rather than a copy of the list, so it can read whichever list the holder points to
            // when it runs.
            LaunchedEffect(deliveryTabs.element, DeliveryTabsEffect(deliveryTabs, deliveryState, coroutineScope, pagerState, null))

            // The tab row appears only when there are two or more tabs. One tab shows the pager
            // with no tab row, and zero tabs show the cart content directly.
            if (deliveryTabs.element.size > 1) {
                // The highlighted tab comes from selectedPage, not from pagerState. Clicks are
                // handled by DeliveryTabClick, which is given pagerState, the delivery mode flag
                // and the analytics objects.
                DeliveryTypeTabs(
                    tabs = deliveryTabs.element.toImmutableList(),
                    onTabClick = DeliveryTabClick(
                        deliveryPageState, sessionStore, analyticsTracker, coroutineScope, deliveryState, isDeliveryMode, pagerState
                    ),
                    selectedIndex = selectedPage.value
                )
                analyticsTracker.userSession.refresh()
                bb0.o_2.C1(analyticsTracker.userSession.userId)
                analyticsTracker.userSession.refresh()
                bb0.o_2.C1(analyticsTracker.userSession.userId)
                analyticsTracker.userSession.refresh()
                bb0.o_2.C1(analyticsTracker.userSession.userId)
            }

            // The selected delivery and its item may each be null, so the type id passed on the
            // next line can be null.
            val selectedDelivery = paymentViewModel.selectedDelivery.value
            t1.c_2.d0(selectedDelivery?.deliveryItem?.typeId)

            Column(modifier = b0.v_2.a.b(Modifier, true)) {
                // Without tabs, the cart is drawn directly from the values read here. Callbacks
                // wrapped in remember keep the same object while their key is unchanged, and the
                // others are rebuilt on every recomposition.
                if (deliveryTabs.element.isEmpty()) {
                    val superCartState = summaryState.value
                    val cardPaymentState = deliveryFeeState.value
                    val cartItems = paymentDetails.value
                    val calculation = orderCalculate.value
                    val calculationResult = cartTotalState.value
                    val loyaltyState = selectionState.value
                    val guest = isGuest.value
                    val voucher = voucherCode.value
                    // Each remembered callback is keyed on the state or view model it wraps, so
                    // passing a different holder into this class creates a new callback.
                    val onDismissGuest = remember(isGuest) { DismissGuestAction(isGuest) }
                    val onCartEvent = remember(onEvent) { BottomSheetEventForwarder(onEvent) }
                    val onShowSheet = remember(showSheet) { ShowSheetAction(showSheet) }
                    val onUpdatePaymentDetails = remember(paymentDetails, paymentViewModel) {
                        PaymentDetailsUpdate(paymentViewModel, paymentDetails)
                    }
                    val onAddressClick = AddressClick(addressState, onEvent, paymentDetails, isDeliveryMode)
                    val onLoyaltyClick = LoyaltyClick(onEvent, paymentHandler, selectionState, context)
                    val onTrackView = AnalyticsViewAction(analyticsTracker)
                    val onTrackClick = AnalyticsClickAction(analyticsTracker)
                    val onPromoClick = PromoClick(promoState, paymentViewModel, onEvent)
                    val onDeliveryInfoClick = DeliveryInfoClick(deliveryState, paymentHandler, context)
                    val onHelpClick = HelpClick(context, paymentHandler)
                    val onPaymentMethodClick = PaymentMethodClick(paymentViewModel, context, activityLauncher, paymentHandler, paymentChannel)
                    val onCartAction = remember(paymentViewModel) { PaymentViewModelAction(paymentViewModel) }
                    // CheckoutPaymentAction receives the same mode flag, item states, channel,
                    // token states and both view models that the check handler above reads. This
                    // lets it pick between delivery and normal mode from the same inputs.
                    val onPayment = CheckoutPaymentAction(
                        context, activityLauncher, isDeliveryMode, pendingItems, paymentDetails, paymentChannel,
                        cardToken, voucherCode, paymentHandler, paymentViewModel, cardFormState
                    )
                    val onCartUpdate = remember(paymentViewModel) { PaymentViewModelUpdate(paymentViewModel) }
                    CartContent(
                        onDismissGuest,
                        superCartState = superCartState,
                        loyaltyState = loyaltyState,
                        cardPaymentState = cardPaymentState,
                        voucherCode = voucher,
                        cartItems = cartItems,
                        orderCalculate = calculation,
                        orderCalculateResult = calculationResult,
                        navigator = paymentHandler,
                        cartViewModel = paymentViewModel,
                        onEvent = onCartEvent,
                        onShowSheet = onShowSheet,
                        isGuest = guest,
                        onUpdatePaymentDetails = onUpdatePaymentDetails,
                        onAddressClick = onAddressClick,
                        onLoyaltyClick = onLoyaltyClick,
                        onTrackView = onTrackView,
                        onTrackClick = onTrackClick,
                        onPromoClick = onPromoClick,
                        onDeliveryInfoClick = onDeliveryInfoClick,
                        onHelpClick = onHelpClick,
                        onPaymentMethodClick = onPaymentMethodClick,
                        onCartAction = onCartAction,
                        onPayment = onPayment,
                        onCartUpdate = onCartUpdate
                    )
                } else {
                    // There is one page per delivery tab. User swiping is disabled, so the page
                    // changes only through pagerState, which is shared with the tab click handler
                    // and the tabs effect.
                    HorizontalPager(
                        count = deliveryTabs.element.size,
                        state = pagerState,
                        userScrollEnabled = false,
                        content = composableLambda(
                            currentComposer,
                            -248223478,
                            true,
                            DeliveryPageContent(
                                deliveryTabs, isGuest, paymentHandler, paymentViewModel, onEvent, paymentDetails,
                                ignoreIndexAction, promoState, cardFormState, showSheet, summaryState, deliveryFeeState,
                                orderCalculate, cartTotalState, selectionState, voucherCode, deliveryPageState,
                                coroutineScope, lazyListState, addressState, isDeliveryMode, context, analyticsTracker,
                                deliveryState, activityLauncher, paymentChannel, pendingItems, cardToken, couponState,
                                pickupState, orderSetting, checkoutEvents
                            )
                        ) as @Composable PagerScope.(Int) -> Unit
                    )
                }
            }

            Column {
                val processing = isProcessing.value
                val refreshing = isRefreshing.value
                // In delivery mode the card token is sent to the bar as its token, and otherwise
                // the voucher code is sent.
                val token = if (isDeliveryMode.value) cardToken.value else voucherCode.value
                // The tab index is read from deliveryPageState's tab state, not from the pager, so
                // the bar follows that state.
                val tabIndex = deliveryPageState.tabState.currentIndex()
                // The calculation id follows the mode: cartSummaryState's calculation in delivery
                // mode and orderState's otherwise. A missing id becomes an empty string.
                val calculationId = if (isDeliveryMode.value) {
                    cartSummaryState.value.orderCalculate?.calculationId ?: ""
                } else {
                    orderState.value.orderCalculate?.calculationId ?: ""
                }
                // A missing channel id or channel name also becomes an empty string, while the
                // full channel object is passed to the bar unchanged.
                val channelId = paymentChannel.value.channelId ?: ""
                val channelName = paymentChannel.value.paymentChannelName ?: ""
                val channel = paymentChannel.value
                // BottomBarPaymentAction is built with the same arguments as CheckoutPaymentAction
                // above. The bar and the cart content therefore start payments from the same
                // shared states.
                val onBottomBarPayment = BottomBarPaymentAction(
                    context, activityLauncher, isDeliveryMode, pendingItems, paymentDetails, paymentChannel,
                    cardToken, voucherCode, paymentHandler, paymentViewModel, cardFormState
                )
                val onSheetToggle = remember(showSheet) { BottomBarSheetToggle(showSheet) }
                // The checkout click gets the analytics tracker, both view models, the payment
                // channel and the mode flag. It is rebuilt on each recomposition.
                val onCheckout = BottomBarCheckoutClick(analyticsTracker, paymentViewModel, cardFormState, paymentChannel, isDeliveryMode)
                val onRefresh = remember(paymentViewModel) { BottomBarRefresh(paymentViewModel) }
                // Navigation from the bar goes through navigationState rather than the payment
                // view model.
                val onNavigate = PaymentNavigationAction(navigationState)
                val onBottomBarEvent = remember(onEvent) { BottomBarEventForwarder(onEvent) }
                // The bar gets both cart view models and the delivery view model along with the
                // values derived above. Bottom bar events are forwarded to onEvent in the same way
                // as the events from the cart content.
                CheckoutBottomBar(
                    processing,
                    refreshing,
                    cartViewModel = paymentViewModel,
                    superCartViewModel = cardFormState,
                    token = token,
                    tabIndex = tabIndex,
                    calculationId = calculationId,
                    channelId = channelId,
                    channelName = channelName,
                    paymentChannel = channel,
                    onPayment = onBottomBarPayment,
                    onSheetToggle = onSheetToggle,
                    onCheckout = onCheckout,
                    onRefresh = onRefresh,
                    onNavigate = onNavigate,
                    deliveryViewModel = deliveryState,
                    onEvent = onBottomBarEvent
                )
            }
        }
    }

}
