/*
 * Renders the instant-delivery cart inside a Scaffold by gathering state from several
 * Koin-provided view models and passing it, together with small handler objects, to CartScreen.
 * LiveData and flows are turned into Compose state, while message and cart events are wired to
 * observers once the lifecycle owner is created. Those observers report back through the
 * toastMessage and errorToastMessage state holders, which this function shows once and then
 * clears. The screen shows a skeleton while address or cart data loads, an empty view when every
 * product list is empty, and otherwise the full cart, with voucher and address dialogs and a
 * loading dialog drawn on top.
 */
package app.cart.view

import placescreen.AddressSelectHandler
import addressdialog.AddressConfirmDialog
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cart.ui3.CartScreen
import app.cart.ui3.EmptyCartView
import app.fenmerix.SkeletonScreen
import app.cart.model.CartUIModel
import app.cart.model.ChangeModifierParam
import app.cart.ui2.BottomSheetState
import com.fendavel.shop.R
import com.fendavel.shop.core.ktutil.callback.ProductInterface
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.loyalty.model.ProductModel
import com.fendavel.shop.data.loyalty.model.VoucherDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import app.cart.presentation.AddressDialogState
import app.cart.presentation.AddressState
import app.cart.presentation.AddressViewModel
import app.cart.presentation.CartAnalyticsViewModel
import com.fendavel.shop.feature.cart.view.presentation.CartLoadState
import app.cart.presentation.CartState
import app.cart.presentation.CartStateViewModel
import cart.CartViewModel
import app.cart.presentation.CoinRedeemResult
import com.fendavel.shop.feature.cart.view.presentation.EditCartState
import com.fendavel.shop.feature.cart.view.presentation.GetEligibleGwpState
import app.cart.presentation.GiftState
import com.fendavel.shop.feature.cart.view.presentation.LoyaltyCartState
import app.cart.presentation.OrderCalculateResult
import app.cart.presentation.PromoViewModel
import app.cart.presentation.PwpViewModel
import util.orZero
import extension.rememberCartScrollState
import extension.toRupiah
import kotlinx.coroutines.launch
import lifecycleevent.OnLifecycleEvent
import loading.LoadingDialog
import portal.PortalNavigator
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import scroll.CartScrollState
import toast.ToastMessage
import ue0.a_2
import voucherdialog.VoucherConfirmDialog

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun InstantDeliveryScreen(
    onExchangeCoinDialogDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    addressState: AddressState = AddressState.Loading,
    loyaltyCartState: LoyaltyCartState = LoyaltyCartState(),
    addressDialogState: AddressDialogState = AddressDialogState(),
    fullUrl: String = "",
    cartUIModel: CartUIModel = CartUIModel(),
    orderCalculate: OrderCalculateDataModel = OrderCalculateDataModel(),
    orderCalculateResult: OrderCalculateResult = OrderCalculateResult.LoadingResult,
    portalNavigator: PortalNavigator = get(),
    cartViewModel: CartViewModel = koinViewModel(),
    pwpViewModel: PwpViewModel = koinViewModel(),
    onSheetState: (BottomSheetState) -> Unit = { },
    onSheetDismiss: () -> Unit = { },
    onCheckoutClick: () -> Unit = { },
    showVoucherDialog: Boolean = false,
    onProductClick: (ProductModel) -> Unit = { },
    onLoyaltyClick: () -> Unit = { },
    onVoucherClick: () -> Unit = { },
    onVoucherConfirm: (VoucherDataModel) -> Unit = { },
    onVoucherCancel: (VoucherDataModel) -> Unit = { },
    onContentClick: (Content) -> Unit = { },
    onStartShopping: () -> Unit = { },
    onItemClick: (Int, Content) -> Unit = { _, _ -> },
    onPaymentClick: () -> Unit = { },
    onLinkClick: (String) -> Unit = { },
    showAstroBalance: Boolean = false,
    onAddressChange: () -> Unit = { },
    onChangeQuantity: (ChangeModifierParam) -> Unit = { },
    scrollState: CartScrollState = rememberCartScrollState(),
) {
    // The host context must implement ProductInterface, because it is cast to that type below. A
    // context that does not implement it throws a ClassCastException on first composition.
    val context = LocalContext.current
    val promoViewModel: PromoViewModel = koinViewModel()
    val cartStateViewModel: CartStateViewModel = koinViewModel()
    val addressViewModel: AddressViewModel = koinViewModel()
    val analyticsViewModel: CartAnalyticsViewModel = koinViewModel()
    // This has the default CartState(), so cartState.value is never null. Several reads further
    // down rely on that.
    val cartState = cartViewModel.cartState.observeAsState(CartState())
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Set by StockAlertHandler and cleared by the edit-success branch below, so the product
    // loading indicator is switched off only for an edit this screen started.
    val waitingForEdit = remember { mutableStateOf(false) }
    val productInterface = context as ProductInterface
    val platformFeeState = remember { mutableStateOf(PlatformFeeDataModel()) }
    val pwpState = cartViewModel.pwpState.collectAsStateWithLifecycle().value
    // These two have no initial value, so they start as null. Null is not the Loading state, so
    // the content branch below treats a missing value as loaded.
    val addressViewState = addressViewModel.addressState.observeAsState()
    val cartLoadState = cartViewModel.cartLoadState.observeAsState()
    val pwpUiState = pwpViewModel.pwpUiState.collectAsStateWithLifecycle().value
    val paymentChannel = cartViewModel.paymentChannel.observeAsState()
    val editCartState = cartViewModel.editCartState.observeAsState(EditCartState.Idle)
    val eligibleGwpState = cartViewModel.eligibleGwpState.observeAsState(GetEligibleGwpState.Idle)
    val giftState = cartStateViewModel.giftState.observeAsState()
    // Stores the banner indices already reported. The set survives recomposition, so
    // BannerImpressionHandler can skip an index it has already sent.
    val bannerImpressions = remember { mutableStateOf<Set<Int>>(LinkedHashSet()) }
    val toastMessage = remember { mutableStateOf("") }
    val errorToastMessage = remember { mutableStateOf("") }
    // Shows the message and then empties it straight away, so a later recomposition does not show
    // the same text again. The text is filled in by the observers that are registered on
    // ON_CREATE.
    if (!toastMessage.value.isBlank()) {
        ToastMessage.Show(toastMessage.value, 0, Modifier.padding(bottom = 64.dp))
        toastMessage.value = ""
    }
    // This is the same show-then-clear pattern, but with style 1, which CartEventObserver uses to
    // report errors.
    if (!errorToastMessage.value.isBlank()) {
        ToastMessage.Show(errorToastMessage.value, 1, Modifier.padding(bottom = 64.dp))
        errorToastMessage.value = ""
    }
    // Only ON_CREATE registers observers, and every other event is ignored. The observers are
    // bound to the lifecycle owner, so LiveData removes them when that owner is destroyed.
    OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                cartViewModel.messageEvent.observe(owner, MessageEventObserver(cartViewModel, toastMessage))
                cartViewModel.cartEvent.observe(
                    owner,
                    CartEventObserver(
                        context,
                        toastMessage,
                        errorToastMessage,
                        paymentChannel,
                        analyticsViewModel,
                        cartViewModel,
                        onCheckoutClick,
                        onSheetDismiss,
                    ),
                )
            }
            else -> Unit
        }
    }
    // Handles an edit result once. The loading indicator is turned off only when no refresh
    // follows and this screen was waiting. Example: Success with shouldRefresh = true keeps the
    // indicator on. The state is then reset to Idle, so later recompositions skip this block.
    if (editCartState.value is EditCartState.Success) {
        val success = editCartState.value as EditCartState.Success
        if (!success.shouldRefresh && waitingForEdit.value) {
            productInterface.setProductLoading(false)
            waitingForEdit.value = false
        }
        cartViewModel.mutableEditCartState.value = EditCartState.Idle
    }
    // Remembered without keys, so the same lambda and the same coroutineScope are kept across
    // recompositions. Each call starts a coroutine that shows the message through the scaffold.
    val onRedeemMessage = remember<(String) -> Unit> {
        { message ->
            coroutineScope.launch {
                showRedeemMessage(scaffoldState, message, promoViewModel, cartViewModel)
            }
        }
    }
    // Runs again each time the observed redeemVoucherResult value changes. It then reads
    // redeemVoucherState, forwards the message of a Success or a Fail, and passes any other state
    // to a_2.a.c.
    LaunchedEffect(promoViewModel.redeemVoucherResult.observeAsState().value) {
        when (val state = promoViewModel.redeemVoucherState.value) {
            is CoinRedeemResult.Success -> onRedeemMessage(state.message)
            is CoinRedeemResult.Fail -> onRedeemMessage(state.message)
            else -> a_2.a.c("Nothing match when populate redeem voucher state")
        }
    }
    // Keyed on the gift state value, so it runs on each change. Only a Success turns send-as-gift
    // on, and other states leave the preference as it is.
    LaunchedEffect(giftState.value) {
        if (giftState.value is GiftState.Success) {
            cartStateViewModel.setSendAsGift(true)
        }
    }
    Scaffold(scaffoldState = scaffoldState) {
        // Read inside the Scaffold content, so a change here recomposes only this block.
        val isProcessing = cartViewModel.isProcessing.observeAsState(false).value
        // Uses the view-model address state, not the addressState parameter, to decide between the
        // skeleton and the cart.
        if (addressViewState.value !is AddressState.Loading &&
            cartLoadState.value !is CartLoadState.Loading
        ) {
            // The empty view appears only when all five product lists are null or empty. A cart
            // that holds only unavailable items still shows CartScreen.
            if (cartUIModel.products.isNullOrEmpty() &&
                cartUIModel.unavailableProducts.isNullOrEmpty() &&
                cartUIModel.gwpProducts.isNullOrEmpty() &&
                cartUIModel.pwpProducts.isNullOrEmpty() &&
                cartUIModel.bundleProducts.isNullOrEmpty()
            ) {
                EmptyCartView(onStartShopping)
            } else {
                val currentCartState = cartState.value
                val selectedPaymentChannel = paymentChannel.value
                // The minimum-order warning of the selected payment channel wins over the other messages.
                val message: String? = run {
                    // The totals come from cartState.orderCalculate, not from the orderCalculate
                    // parameter that is passed to CartScreen.
                    if (selectedPaymentChannel != null) {
                        val minimumOrder = selectedPaymentChannel.minimumTransaction.orZero()
                        val totalPrice = currentCartState.orderCalculate?.totalPrice.orZero()
                        if (minimumOrder > totalPrice && totalPrice > 0.0) {
                            val template = context.getString(R.string.text_error_payment_method_minimum_order)
                            return@run String.format(template, minimumOrder.toRupiah())
                        }
                    }
                    if (!currentCartState.orderCalculate?.warningMessage.isNullOrBlank()) {
                        currentCartState.orderCalculate?.warningMessage ?: ""
                    } else if (cartUIModel.infoMessage.isNullOrBlank()) {
                        null
                    } else {
                        cartUIModel.infoMessage ?: ""
                    }
                }
                // A null result, meaning no minimum-order issue and no warning or info text,
                // becomes an empty string for CartScreen.
                val infoMessage = message ?: ""
                val tickerState = cartViewModel.tickerState.observeAsState().value
                val gwpState = eligibleGwpState.value
                val compensationDisclaimer = cartState.value.compensationDisclaimer
                val platformFee = cartState.value.platformFee
                val loyaltyProductState = cartState.value.loyaltyProductState
                val editCartResult = cartViewModel.editCartResult.observeAsState().value ?: EditCartState.Idle
                val isSendAsGift = cartStateViewModel.giftPreference.isSendAsGift()
                // This remote-config flag is read again on every recomposition of this branch.
                val isSendAsGiftEnabled =
                    cartStateViewModel.remoteConfig.getBoolean("rc_buyer_send_as_gift_enabled")
                // Handlers wrapped in remember are reused until one of their keys changes. The
                // others are built fresh on every recomposition.
                CartScreen(
                    cartViewModel = cartViewModel,
                    promoViewModel = promoViewModel,
                    pwpViewModel = pwpViewModel,
                    infoMessage = infoMessage,
                    addressState = addressState,
                    cartUIModel = cartUIModel,
                    tickerState = tickerState,
                    eligibleGwpState = gwpState,
                    orderCalculate = orderCalculate,
                    fullUrl = fullUrl,
                    orderCalculateResult = orderCalculateResult,
                    compensationDisclaimer = compensationDisclaimer,
                    platformFee = platformFee,
                    loyaltyCartState = loyaltyCartState,
                    loyaltyProductState = loyaltyProductState,
                    onCheckoutClick = CheckoutClickHandler(cartUIModel, promoViewModel, onPaymentClick),
                    onQuantityChange = remember(cartViewModel) { QuantityChangeHandler(cartViewModel) },
                    onLinkClick = onLinkClick,
                    onOpenLink = OpenLinkHandler(context, portalNavigator),
                    onShowInfo = ShowInfoHandler(context),
                    onApplyVoucher = VoucherApplyHandler(cartUIModel, promoViewModel),
                    pwpUiState = pwpUiState,
                    onCartViewed = CartViewedTracker(analyticsViewModel),
                    onCheckoutViewed = CheckoutViewedTracker(analyticsViewModel),
                    onVoucherViewed = VoucherViewedTracker(analyticsViewModel),
                    onBannerClick = BannerClickHandler(analyticsViewModel, onItemClick),
                    onBannerImpression = BannerImpressionHandler(analyticsViewModel, bannerImpressions),
                    editCartState = editCartResult,
                    onStockAlert = remember(waitingForEdit) { StockAlertHandler(waitingForEdit) },
                    onOpenPayment = OpenPaymentHandler(context, portalNavigator),
                    onOpenLoyalty = OpenLoyaltyHandler(context, portalNavigator),
                    onPlatformFeeClick = remember(platformFeeState, onSheetState) {
                        // Receives the remembered platformFeeState holder, so the fee data it
                        // holds lives beyond a single recomposition.
                        PlatformFeeSheetHandler(platformFeeState, onSheetState)
                    },
                    onSheetStateChange = remember(onSheetState) { SheetStateHandler(onSheetState) },
                    onSheetOpen = remember(onSheetState) { SheetOpenHandler(onSheetState) },
                    onGiftToggle = GiftToggleHandler(cartStateViewModel, cartViewModel),
                    isSendAsGift = isSendAsGift,
                    onGiftNote = GiftNoteHandler(cartStateViewModel),
                    isSendAsGiftEnabled = isSendAsGiftEnabled,
                    pwpState = pwpState,
                    isProcessing = isProcessing,
                    onVoucherClick = onVoucherClick,
                    onProductClick = onProductClick,
                    onLoyaltyClick = onLoyaltyClick,
                    onContentClick = onContentClick,
                    onDeliverySheetOpen = remember(onSheetState) { DeliverySheetHandler(onSheetState) },
                    showAstroBalance = showAstroBalance,
                    onChangeQuantity = onChangeQuantity,
                    onProductSheetOpen = remember(onSheetState) { ProductSheetHandler(onSheetState) },
                    scrollState = scrollState,
                )
            }
        } else {
            // Shown while either the address or the cart load is still in the Loading state.
            SkeletonScreen()
        }
        // Drawn outside the skeleton/content choice, so the loading dialog covers whichever of
        // them is on screen.
        if (cartState.value.isLoading) {
            LoadingDialog()
        }
        if (showVoucherDialog) {
            // Whatever voucher is selected at this recomposition is the one passed to the dialog.
            val voucher = cartViewModel.selectedVoucher.value
            VoucherConfirmDialog(
                voucher = voucher,
                onConfirm = remember(onVoucherConfirm, onExchangeCoinDialogDismissed) {
                    // This is recreated only when one of the two callbacks changes.
                    VoucherConfirmHandler(onExchangeCoinDialogDismissed, onVoucherConfirm)
                },
                onCancel = VoucherCancelHandler(promoViewModel, onExchangeCoinDialogDismissed, onVoucherCancel),
            )
        }
        // The dialog needs both the visible flag and a loaded address from the addressState
        // parameter. While that address is still loading or has failed, no dialog is shown even
        // when visible is true.
        if (addressDialogState.visible) {
            if (addressState is AddressState.Success) {
                val address = addressState.address.fullAddress
                AddressConfirmDialog(
                    address = address,
                    onSelect = remember(cartViewModel) { AddressSelectHandler(cartViewModel) },
                    onDismiss = AddressDismissHandler(cartViewModel, context, portalNavigator),
                    onChange = remember(cartViewModel, addressDialogState, fullUrl, onAddressChange) {
                        // Captures addressDialogState and fullUrl, so it is rebuilt whenever
                        // either of them changes.
                        AddressChangeHandler(cartViewModel, addressDialogState, fullUrl, onAddressChange)
                    },
                )
            }
        }
    }
}
