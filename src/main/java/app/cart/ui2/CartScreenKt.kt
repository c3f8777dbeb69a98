/*
 * Renders the cart's modal bottom sheet and picks its body from a BottomSheetState.
 * CartBottomSheet hosts the page content in a ModalBottomSheetLayout and, when a screen is set,
 * passes its callbacks on to CartScreenContent. CartScreenContent gets the cart, super cart,
 * loyalty and branding view models through Koin and observes their LiveData as Compose state. Each
 * branch reads from the super cart or the regular cart according to isSuperCart, wraps the
 * caller's callbacks in remembered lambdas and shows one sheet. The continue paths of the
 * Dismissed and PotentialDelay sheets end in proceedToCheckout, which either creates the order or
 * opens a further payment step.
 */
package app.cart.ui2

import com.fendavel.shop.data.orderdata.model.PlatformFee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.activitysheet.PromoNotFoundScreen
import app.cart.delay.PotentialDelaySheet
import app.cart.info.InformationSheet
import app.cart.mapper.BrandingContentsUiModel
import app.cart.model.CartItemUiModel
import app.cart.model.CartUIModel
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.platformfee.PlatformFeeSection
import app.cart.ui3.CompensationDisclaimerScreen
import app.cart.view.DeliverySelectionSheet
import alerts.TermsDialog
import app.payment.channels.PaymentChannelState
import app.payment.channels.PaymentOptionScreen
import campaign.ui.PwpSheetContent
import balance.ui.balanceCard
import loyalty.ui.RedeemSection
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.data.product.model.ProductDataModel
import app.cart.presentation.BrandingState
import com.fendavel.shop.feature.cart.view.presentation.BrandingViewModel
import com.fendavel.shop.feature.cart.view.presentation.CartLayoutState
import app.cart.presentation.CartState
import app.cart.presentation.CartTapEvent
import cart.CartViewModel
import app.cart.presentation.LoyaltyCartViewModel
import app.cart.presentation.LoyaltyProductState
import com.fendavel.shop.feature.cart.view.presentation.OrderAction
import app.cart.presentation.SuperCartState
import app.cart.presentation.SuperCartViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Wraps the caller's page content in a modal bottom sheet whose state is hoisted, so the caller
 * decides when it shows or hides. The sheet has zero elevation and a transparent background, so
 * the look of the sheet comes from the screen drawn inside it. Every callback defaults to a no-op,
 * so callers only supply the ones their screens use.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CartBottomSheet(
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    screen: BottomSheetState? = null,
    onCloseBottomSheet: () -> Unit = {},
    cartData: CartUIModel = CartUIModel(),
    loyaltyCartData: CartUIModel = CartUIModel(),
    isSuperCart: Boolean = false,
    orderNote: String = "",
    onVoucherClick: () -> Unit = {},
    onPromoClick: () -> Unit = {},
    onPaymentClick: () -> Unit = {},
    onDeliveryClick: () -> Unit = {},
    onPlaceOrderClick: () -> Unit = {},
    onLoyaltyClick: (VoucherDataModel) -> Unit = {},
    onPaymentChannelClick: (PaymentChannelState) -> Unit = {},
    onCheckoutClick: () -> Unit = {},
    onTapEvent: (CartTapEvent, String?) -> Unit = { _, _ -> },
    onTapEventB: (CartTapEvent, String?) -> Unit = { _, _ -> },
    onCartAction: (String, ChangeCartParam?, ProductWeightDataModel?, Boolean, ChangeCartParamAnalytics?) -> Unit = { _, _, _, _, _ -> },
    pwpResponse: PwpResponse? = PwpResponse(),
    onPwpItemClick: (Int, ProductDataModel, Content?) -> Unit = { _, _, _ -> },
    onPwpQuantity: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onPwpAdd: () -> Unit = {},
    onLoyaltyAdd: (ChangeCartParam?, ProductModel?) -> Unit = { _, _ -> },
    onLoyaltyRemove: (ChangeCartParam?, ProductModel?) -> Unit = { _, _ -> },
    onLoyaltyQuantity: (Int, CartItemUiModel?) -> Unit = { _, _ -> },
    content: @Composable () -> Unit,
) {
    ModalBottomSheetLayout(
        sheetContent = {
            Box(modifier = Modifier.fillMaxWidth()) {
                // With no screen set, the Box stays empty and the sheet has no body. A null screen
                // is how the caller keeps the sheet blank while it is hidden.
                if (screen != null) {
                    CartScreenContent(
                        currentScreen = screen,
                        onCloseBottomSheet = onCloseBottomSheet,
                        cartData = cartData,
                        loyaltyCartData = loyaltyCartData,
                        isSuperCart = isSuperCart,
                        orderNote = orderNote,
                        onVoucherClick = onVoucherClick,
                        onPromoClick = onPromoClick,
                        onPaymentClick = onPaymentClick,
                        onDeliveryClick = onDeliveryClick,
                        onPlaceOrderClick = onPlaceOrderClick,
                        onPaymentChannelClick = onPaymentChannelClick,
                        onCheckoutClick = onCheckoutClick,
                        onTapEvent = onTapEvent,
                        onTapEventB = onTapEventB,
                        pwpResponse = pwpResponse,
                        onCartAction = onCartAction,
                        onPwpItemClick = onPwpItemClick,
                        onPwpQuantity = onPwpQuantity,
                        onPwpAdd = onPwpAdd,
                        onLoyaltyAdd = onLoyaltyAdd,
                        onLoyaltyRemove = onLoyaltyRemove,
                        onLoyaltyQuantity = onLoyaltyQuantity,
                    )
                }
            }
        },
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content,
    )
}

/**
 * Chooses one sheet body for currentScreen and connects it to the caller's callbacks and the
 * shared view models. Its state values come from observeAsState with default models as initial
 * values, so the first frame always has non-null cart and super cart state. Lambdas are wrapped in
 * remember with their captured inputs as keys, so the sheets get stable callbacks until one of
 * those inputs changes.
 */
@Composable
fun CartScreenContent(
    currentScreen: BottomSheetState,
    onCloseBottomSheet: () -> Unit,
    cartData: CartUIModel = CartUIModel(),
    loyaltyCartData: CartUIModel = CartUIModel(),
    isSuperCart: Boolean = false,
    orderNote: String = "",
    onVoucherClick: () -> Unit = {},
    onPromoClick: () -> Unit = {},
    onPaymentClick: () -> Unit = {},
    onDeliveryClick: () -> Unit = {},
    onPlaceOrderClick: () -> Unit = {},
    onPaymentChannelClick: (PaymentChannelState) -> Unit = {},
    onCheckoutClick: () -> Unit = {},
    onTapEvent: (CartTapEvent, String?) -> Unit = { _, _ -> },
    onTapEventB: (CartTapEvent, String?) -> Unit = { _, _ -> },
    pwpResponse: PwpResponse? = PwpResponse(),
    onCartAction: (String, ChangeCartParam?, ProductWeightDataModel?, Boolean, ChangeCartParamAnalytics?) -> Unit = { _, _, _, _, _ -> },
    onPwpItemClick: (Int, ProductDataModel, Content?) -> Unit = { _, _, _ -> },
    onPwpQuantity: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
    onPwpAdd: () -> Unit = {},
    onLoyaltyAdd: (ChangeCartParam?, ProductModel?) -> Unit = { _, _ -> },
    onLoyaltyRemove: (ChangeCartParam?, ProductModel?) -> Unit = { _, _ -> },
    onLoyaltyQuantity: (Int, CartItemUiModel?) -> Unit = { _, _ -> },
) {
    val context = LocalContext.current
    val cartViewModel: CartViewModel = koinViewModel()
    val superCartViewModel: SuperCartViewModel = koinViewModel()
    val loyaltyCartViewModel: LoyaltyCartViewModel = koinViewModel()
    val cartState = cartViewModel.cartState.observeAsState(CartState())
    val superCartState = superCartViewModel.superCartState.observeAsState(SuperCartState())
    val selectedPaymentChannel = cartViewModel.selectedPaymentChannel.observeAsState()
    val superCartLoyaltyState by loyaltyCartViewModel.loyaltyState.observeAsState(LoyaltyProductState())
    val cartLoyaltyState by loyaltyCartViewModel.cartLoyaltyState.observeAsState(LoyaltyProductState())
    val layoutState by cartViewModel.layoutState.observeAsState(CartLayoutState.Idle)
    val scheduledDelivery by cartViewModel.scheduledDelivery.observeAsState(ScheduledDeliveryUIModel())
    val selectedDelivery by cartViewModel.selectedDelivery.observeAsState(SelectedDeliveryModel())
    val brandingViewModel: BrandingViewModel = koinViewModel()
    val brandingState by brandingViewModel.brandingState.observeAsState()
    val brandingContents = remember(brandingState) {
        derivedStateOf {
            (brandingState as? BrandingState.Success)?.brandingContents ?: BrandingContentsUiModel()
        }
    }

    when (currentScreen) {
        is BottomSheetState.Loyalty -> {
            // The height subtracted from the measured layout depends on the cart mode. Super cart
            // reads it from the observed super cart state, and the regular cart reads
            // cartViewModel.cart directly.
            val offsetHeight = if (isSuperCart) {
                superCartState.value.cart.offsetHeight
            } else {
                cartViewModel.cart.value?.offsetHeight
            }
            // Space left for the sheet once the cart's own part is taken off the measured height
            val sheetHeight = (layoutState as? CartLayoutState.Measured)?.height?.minus(offsetHeight ?: 0) ?: 0
            // Worked example for sheetHeight: a Measured height of 800 with offsetHeight 200 gives
            // 600. A null offset subtracts nothing, so the sheet gets 800. If the layout is still
            // Idle or not yet Measured, the sheet gets 0.
            val loyaltyProductState = if (isSuperCart) superCartLoyaltyState else cartLoyaltyState
            RedeemSection(
                sheetHeight = sheetHeight,
                loyaltyState = loyaltyProductState,
                onSubmit = onPwpAdd,
                onAddClick = onLoyaltyAdd,
                onRemoveClick = onLoyaltyRemove,
                onQuantityChange = onLoyaltyQuantity,
                onDismiss = onCloseBottomSheet,
            )
        }

        is BottomSheetState.Dismissed -> {
            // The keys include the State holder selectedPaymentChannel, not its value. Because the
            // lambda reads .value when it runs, it always sees the latest channel without being
            // rebuilt.
            val onContinue: () -> Unit = remember(
                selectedPaymentChannel,
                onTapEvent,
                cartViewModel,
                superCartViewModel,
                isSuperCart,
                orderNote,
                onVoucherClick,
                onDeliveryClick,
                onCheckoutClick,
                onCloseBottomSheet,
            ) {
                {
                    // A payment channel only counts as chosen when its code is non-null and
                    // non-blank. This decides whether the analytics label says "after" or
                    // "before".
                    val hasPaymentChannel = !selectedPaymentChannel.value?.paymentChannelCode.isNullOrBlank()
                    onTapEvent(
                        CartTapEvent.TAP_CONTINUE_WITHOUT_PROMO,
                        "click purchase - ${if (hasPaymentChannel) "after" else "before"} select payment method - on lanjutkan tanpa promo",
                    )
                    // The test is an exact comparison with 0.0 on the total of the active cart.
                    // Any non-zero total, however small, goes on to the payment-channel checks
                    // below.
                    if ((if (isSuperCart) superCartViewModel.totalPrice() else cartViewModel.totalPrice()) == 0.0) {
                        // A free order goes on with an empty payment channel
                        val invalidChannel = PaymentChannelDataModel(
                            paymentChannelCode = "",
                            fee = 0,
                            paymentChannelName = "",
                        )
                        // The empty channel goes to the view model of the active cart. It passes
                        // false, the same flag the PaymentChannel branch uses for a channel that
                        // is not a default.
                        if (isSuperCart) {
                            superCartViewModel.updateSelectedPaymentChannel(invalidChannel, false)
                        } else {
                            cartViewModel.updateSelectedPaymentChannel(invalidChannel, false)
                        }
                        proceedToCheckout(orderNote, cartViewModel, superCartViewModel, isSuperCart)
                    } else {
                        val selectedPaymentType = selectedPaymentChannel.value?.paymentChannelCode.orEmpty()
                        // Without a chosen channel, the order is not placed. Instead,
                        // onVoucherClick runs first and then onDeliveryClick.
                        if (selectedPaymentType.isBlank()) {
                            onVoucherClick()
                            onDeliveryClick()
                        } else {
                            val selectedPaymentCode = selectedPaymentChannel.value?.paymentChannelCode.orEmpty()
                            // The code is compared with "CC" ignoring case, so "cc" also takes the
                            // onCheckoutClick path. Every other non-blank code goes straight to
                            // proceedToCheckout.
                            if (selectedPaymentCode.equals("CC", ignoreCase = true)) {
                                onCheckoutClick()
                            } else {
                                proceedToCheckout(
                                    orderNote,
                                    cartViewModel,
                                    superCartViewModel,
                                    isSuperCart
                                )
                            }
                        }
                    }
                    // This runs after every branch above, so the sheet closes whatever path was
                    // taken. The view model calls have already been made by this point.
                    onCloseBottomSheet()
                }
            }
            // A remembered wrapper keeps one callback instance for as long as onCloseBottomSheet
            // stays the same.
            val onDismiss: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
            PromoNotFoundScreen(
                onContinue = onContinue,
                onDismiss = onDismiss,
            )
        }

        is BottomSheetState.PaymentChannel -> {
            // toInt drops any fraction, so a total of 15999.9 is passed as 15999. The total comes
            // from the view model of the active cart.
            val totalPrice = (if (isSuperCart) superCartViewModel.totalPrice() else cartViewModel.totalPrice()).toInt()
            val onDismiss: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
            // The sheet is closed first, then the caller is told the result, and only then is the
            // view model updated.
            val onSelected: (PaymentChannelState) -> Unit = remember(
                onCloseBottomSheet,
                onPaymentChannelClick,
                cartViewModel,
                superCartViewModel,
                isSuperCart,
            ) {
                { state: PaymentChannelState ->
                    onCloseBottomSheet()
                    onPaymentChannelClick(state)
                    // Cancelled leaves the stored channel unchanged. Selected stores the channel
                    // with false, and SelectedAsDefault stores it with true. Any other state type
                    // changes nothing.
                    if (state !is PaymentChannelState.Cancelled) {
                        if (state is PaymentChannelState.Selected) {
                            if (isSuperCart) {
                                superCartViewModel.updateSelectedPaymentChannel(state.channel, false)
                            } else {
                                cartViewModel.updateSelectedPaymentChannel(state.channel, false)
                            }
                        } else if (state is PaymentChannelState.SelectedAsDefault) {
                            if (isSuperCart) {
                                superCartViewModel.updateSelectedPaymentChannel(state.channel, true)
                            } else {
                                cartViewModel.updateSelectedPaymentChannel(state.channel, true)
                            }
                        }
                    }
                }
            }
            PaymentOptionScreen(
                totalPrice = totalPrice,
                onDismiss = onDismiss,
                onPaymentChannelSelected = onSelected,
            )
        }

        is BottomSheetState.PlatformFee -> {
            // If the active cart has no platform fee yet, an empty PlatformFeeDataModel is passed,
            // so the section always gets a non-null model.
            val platformFee = (if (isSuperCart) {
                superCartState.value.platformFee
            } else {
                cartState.value.platformFee
            }) ?: PlatformFeeDataModel()
            val onDismiss: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
            PlatformFeeSection(
                platformFee = platformFee,
                onDismiss = onDismiss,
            )
        }

        is BottomSheetState.PotentialDelay -> {
            // Unlike the Dismissed continue, this closes the sheet before any analytics or
            // ordering step, not after.
            val onContinue: () -> Unit = remember(
                onCloseBottomSheet,
                selectedPaymentChannel,
                onTapEventB,
                onTapEvent,
                cartState,
                onPlaceOrderClick,
                cartViewModel,
                superCartViewModel,
                isSuperCart,
                orderNote,
                onVoucherClick,
                onDeliveryClick,
                onCheckoutClick,
            ) {
                {
                    val event = CartTapEvent.TAP_POTENTIAL_DELAY
                    onCloseBottomSheet()
                    val hasPaymentChannel = !selectedPaymentChannel.value?.paymentChannelCode.isNullOrBlank()
                    val label =
                        "click purchase - ${if (hasPaymentChannel) "after" else "before"} select payment method - on pesanan mungkin tertunda"
                    // The same event and label go to onTapEventB when a channel code is set, and
                    // to onTapEvent when it is not.
                    if (hasPaymentChannel) {
                        onTapEventB(event, label)
                    } else {
                        onTapEvent(event, label)
                    }
                    // Both IDs must be non-empty to place the order directly. The order ID comes
                    // from cartState's orderCalculate, and the channel ID comes from the selected
                    // channel. An empty string from either one falls through to the total-price
                    // checks.
                    val orderId = cartState.value.orderCalculate?.orderId.orEmpty()
                    val paymentChannelId = selectedPaymentChannel.value?.paymentChannelId.orEmpty()
                    if (orderId.isNotEmpty() && paymentChannelId.isNotEmpty()) {
                        onPlaceOrderClick()
                    } else if ((if (isSuperCart) superCartViewModel.totalPrice() else cartViewModel.totalPrice()) == 0.0) {
                        val invalidChannel = PaymentChannelDataModel(
                            paymentChannelCode = "",
                            fee = 0,
                            paymentChannelName = "",
                        )
                        if (isSuperCart) {
                            superCartViewModel.updateSelectedPaymentChannel(invalidChannel, false)
                        } else {
                            cartViewModel.updateSelectedPaymentChannel(invalidChannel, false)
                        }
                        proceedToCheckout(orderNote, cartViewModel, superCartViewModel, isSuperCart)
                    } else {
                        val selectedPaymentType = selectedPaymentChannel.value?.paymentChannelCode.orEmpty()
                        if (selectedPaymentType.isBlank()) {
                            onVoucherClick()
                            onDeliveryClick()
                        } else {
                            val selectedPaymentCode = selectedPaymentChannel.value?.paymentChannelCode.orEmpty()
                            if (selectedPaymentCode.equals("CC", ignoreCase = true)) {
                                onCheckoutClick()
                            } else {
                                proceedToCheckout(
                                    orderNote,
                                    cartViewModel,
                                    superCartViewModel,
                                    isSuperCart
                                )
                            }
                        }
                    }
                }
            }
            // onCloseBottomSheet is passed to onDismiss as it is, with no remembered wrapper.
            PotentialDelaySheet(
                onContinue = onContinue,
                onDismiss = onCloseBottomSheet,
            )
        }

        is BottomSheetState.ImageSheet -> {
            // The amount is totalPayment from the active cart's order calculation. It falls back
            // to 0.0 when no calculation or total exists yet.
            val orderAmount = if (isSuperCart) {
                superCartState.value.orderCalculate?.totalPayment
            } else {
                cartState.value.orderCalculate?.totalPayment
            } ?: 0.0
            val onDismiss: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
            // The sheet is closed before onPromoClick runs, so any sheet that onPromoClick opens
            // is not closed by this sheet's close call.
            val onConfirm: () -> Unit = remember(onCloseBottomSheet, onPromoClick) {
                {
                    onCloseBottomSheet()
                    onPromoClick()
                }
            }
            // The balance action only closes the sheet. The order-now action closes it and then
            // calls onPromoClick.
            balanceCard(
                totalPrice = orderAmount,
                onBalanceClicked = onDismiss,
                onOrderNowClicked = onConfirm,
            )
        }

        is BottomSheetState.DeliveryScheduleInfo -> {
            // The disclaimer model can be null until the active cart's state provides one.
            val compensation = if (isSuperCart) {
                superCartState.value.compensationDisclaimerDataModel
            } else {
                cartState.value.compensationDisclaimerDataModel
            }

            // When there is no model, or it is marked as not visible, the branch renders nothing
            // and the sheet body stays empty.
            if (compensation != null && compensation.isVisible) {
                val onDismiss: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
                CompensationDisclaimerScreen(
                    compensationDisclaimerDataModel = compensation,
                    onDismiss = onDismiss,
                )
            }
        }

        is BottomSheetState.ProductContent -> {
            // The arguments are positional. The cart model passed is cartData in super cart mode
            // and loyaltyCartData otherwise.
            PwpSheetContent(
                currentScreen.content,
                if (isSuperCart) cartData else loyaltyCartData,
                onCloseBottomSheet,
                pwpResponse,
                onCartAction,
                onPwpItemClick,
                onPwpQuantity,
            )
        }

        is BottomSheetState.Close -> onCloseBottomSheet()

        // DeliverySelection is matched by equality rather than by type. The schedule and the
        // current selection both come from the regular cart view model.
        BottomSheetState.DeliverySelection -> {
            val schedule = scheduledDelivery
            val currentDelivery = selectedDelivery
            val onComplete: () -> Unit = remember(onCloseBottomSheet) { { onCloseBottomSheet() } }
            // A chosen item becomes both fields of a new SelectedDeliveryModel and is sent to
            // cartViewModel, whatever the value of isSuperCart. Choosing an item does not close
            // the sheet; closing only happens through onComplete.
            val onSelected: (DeliveryListItemModel) -> Unit = remember(cartViewModel) {
                { item: DeliveryListItemModel ->
                    cartViewModel.selectDelivery(SelectedDeliveryModel(item, item))
                }
            }
            DeliverySelectionSheet(
                schedule = schedule,
                selectedDelivery = currentDelivery,
                onComplete = onComplete,
                onSelected = onSelected,
            )
        }

        is BottomSheetState.Information -> {
            // The data shown comes from the Information state itself, not from any view model.
            InformationSheet(
                onDismiss = onCloseBottomSheet,
                data = currentScreen.data,
            )
        }

        is BottomSheetState.Message -> {
            val message = currentScreen.message
            // Confirming closes the sheet before onPaymentClick runs. Dismissing only closes the
            // sheet.
            val onConfirm: () -> Unit = remember(onCloseBottomSheet, onPaymentClick) {
                {
                    onCloseBottomSheet()
                    onPaymentClick()
                }
            }
            TermsDialog(
                message = message,
                onConfirm = onConfirm,
                onDismiss = onCloseBottomSheet,
            )
        }

        else -> {}
    }
}

/**
 * Ends a continue flow once the order can go ahead. In super cart mode, a cart that is not promo
 * eligible creates the order with the note and false. An eligible cart is handed to
 * updateOrderAction with true and OrderAction.Payment.Default. In regular mode, when the balance
 * check on CartViewModel returns false, the order is created the same way. When it returns true,
 * sendSimpleAction(isOpen = true) is called instead and no order is created here. Only the view
 * model of the active mode is called.
 */
fun proceedToCheckout(
    orderNote: String,
    cartViewModel: CartViewModel,
    superCartViewModel: SuperCartViewModel,
    isSuperCart: Boolean,
) {
    if (isSuperCart) {
        if (!superCartViewModel.isPromoEligible()) {
            superCartViewModel.createOrder(orderNote, false)
        } else {
            superCartViewModel.updateOrderAction(true, OrderAction.Payment.Default)
        }
    } else {
        if (!cartViewModel.canUseAstroBalance()) {
            cartViewModel.createOrder(orderNote, false)
        } else {
            cartViewModel.sendSimpleAction(isOpen = true)
        }
    }
}
