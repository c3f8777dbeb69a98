package app.cart.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import app.cart.model.CartUIModel
import app.cart.model.ScheduledDeliveryUIModel
import app.cart.presentation.AddressState
import app.cart.presentation.GwpUiEvent
import app.cart.ui3.SelectDeliveryHandler
import app.cart.view.DeliverySelectionSheet
import app.ui.model.AddressUIModel
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import com.fendavel.shop.data.cart.model.SelectedDeliveryModel
import app.cart.presentation.AddToCartState2
import app.cart.presentation.CartState
import app.cart.presentation.OrderCalculateResult
import app.cart.ui3.CartScreen
import app.cart.ui3.CompensationDisclaimer
import app.cart.presentation.fetchCompensationDisclaimer
import app.cart.ui3.PaymentScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import cart.CartViewModel
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import org.koin.androidx.compose.getViewModel
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import app.workdb.WorkDatabaseMigrator
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.presentation.CartStateViewModel
import app.cart2.SendAsGiftSection
import app.cart2.SendAsGiftBottomSheet
import app.cart.presentation.GiftState
import app.cart.platformfee.PlatformFeeContent

/**
 * The cart tab: loads the customer's cart and draws it with the cart view model's state (items,
 * order calculation, platform fee, SLA disclaimer, note). Checkout places the order, or first asks
 * about the store balance when it can be used.
 */
@Composable
fun CartContainer(cartViewModel: CartViewModel = getViewModel()) {
    LaunchedEffect(Unit) {
        cartViewModel.refreshCartState()
        cartViewModel.fetchCompensationDisclaimer()
    }
    val cart by cartViewModel.cartData.observeAsState(CartUIModel())
    val state by cartViewModel.cartState.observeAsState(CartState())
    val calculation by cartViewModel.voucherEvent.observeAsState(OrderCalculateResult.LoadingResult)
    val note by cartViewModel.orderNoteFlow.collectAsState()
    val change by cartViewModel.paymentStatusData.observeAsState()
    // A changed or removed line is read back from the backend, with its new totals.
    LaunchedEffect(change) { if (change is AddToCartState2.AddToCartSuccess) cartViewModel.refreshCartState() }
    // Each loaded cart is priced again, so the summary follows the items.
    LaunchedEffect(cart) { if (cart.carts != null) cartViewModel.refreshOrderSummary() }
    val channel by cartViewModel.paymentChannelData.observeAsState()
    var picking by remember { mutableStateOf(false) }
    // Pay places the order with the chosen payment method; without one it asks for a method first.
    val checkout = {
        if (!channel?.paymentChannelCode.isNullOrBlank()) {
            if (!cartViewModel.canUseAstroBalance()) cartViewModel.createOrder(note, false)
            else cartViewModel.sendSimpleAction(isVisible = true)
        } else picking = true
    }
    // The delivery section is drawn for the address the customer delivers to (the session's).
    val addressState = cartViewModel.userSession.customerAddress?.let {
        AddressState.Success(AddressUIModel(id = it.id, labelAddress = it.labelAddress, address = it.address, locationId = it.locationId,
            shippingInstruction = it.shippingInstruction, isLocationTypeVm = it.isLocationTypeVm), false)
    } ?: AddressState.Empty
    val schedule by cartViewModel.shippingInfoData.observeAsState(ScheduledDeliveryUIModel())
    val selectedDelivery = cartViewModel.selectedDeliveryData.observeAsState(SelectedDeliveryModel())
    // "Choose a schedule" opens the slot picker; a picked slot becomes the cart's delivery.
    var choosingSlot by remember { mutableStateOf(false) }
    var showingDisclaimer by remember { mutableStateOf(false) }
    // The send-as-gift row shows while the remote flag is on; its switch is kept in the preferences, which the order reads.
    val gift: CartStateViewModel = getViewModel()
    val sendAsGiftState = remember { mutableStateOf(cartViewModel.preference.isSendAsGiftToggleStatus()) }
    var sendAsGift by sendAsGiftState
    // Each loaded cart, and the gift form as it opens, lists the gift products; a saved gift turns the switch on and brings its products into the cart.
    val giftForm by gift.detailMode.observeAsState()
    LaunchedEffect(cart, giftForm) { if (cart.carts != null) CartRefreshHandler(gift, sendAsGiftState)(cart) }
    val giftSaved by gift.summary.observeAsState()
    LaunchedEffect(giftSaved) { if (giftSaved is GiftState.Success) { sendAsGift = true; cartViewModel.refreshCartState() } }
    var showingGiftInfo by remember { mutableStateOf(false) }
    // The platform fee's info icon opens its breakdown.
    var feeShown by remember { mutableStateOf<PlatformFeeDataModel?>(null) }
    // The voucher row opens the voucher page for this cart; a voucher applied there comes back with the cart.
    val context = LocalContext.current
    val voucherPage = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) cartViewModel.refreshCartState()
    }
    Box {
    CartCheckout(cartViewModel, showOptions = picking, note = note, onClose = { picking = false })
    Column {
    CartScreen(
        modifier = Modifier.weight(1f),
        cartViewModel = cartViewModel,
        addressState = addressState,
        gwpUiEvent = state.getEligibleGwpState ?: GwpUiEvent.Dismissed,
        onConfirm = { choosingSlot = true },
        cartUiModel = cart,
        orderCalculate = state.orderCalculate ?: OrderCalculateDataModel(),
        orderNote = note,
        orderCalculateResult = calculation,
        compensationDisclaimer = state.compensationDisclaimerDataModel ?: CompensationDisclaimerDataModel(),
        platformFee = state.platformFeeDataModel ?: PlatformFeeDataModel(),
        onOrderChanged = cartViewModel::setOrderNote,
        // The shipping row's info icon (shown while the SLA compensation disclaimer is enabled) opens the disclaimer.
        onCheckout = { showingDisclaimer = true },
        onRefresh = { cartViewModel.refreshCartState() },
        showNotice = gift.remoteConfig.getBoolean("rc_buyer_send_as_gift_enabled"),
        showLoyaltyBanner = sendAsGift,
        onPaymentFlag = { gift.saveBooleanPreference(it); sendAsGift = it },
        onLoyaltyClick = { showingGiftInfo = true },
        onPlatformFeeClick = { feeShown = it },
        onPaymentMethodSelected = { _, _ ->
            voucherPage.launch(WorkDatabaseMigrator.createVoucherIntent(context, false, channel ?: PaymentChannelDataModel(),
                cartViewModel.userSession.customerAddress?.locationId ?: 0, cartViewModel.getPickupAreaId(),
                selectedDelivery.value.selectedDelivery.deliveryFeeFinal, "INSTANT", cartViewModel.getAllProductIds()))
        },
    )
    PaymentScreen(
        enabled = !cart.carts.isNullOrEmpty(),
        model = state.orderCalculate,
        result = calculation,
        paymentMethod = channel?.paymentChannelName.orEmpty(),
        onPay = checkout,
        onPaymentMethodClick = { picking = true },
    )
    }
    if (choosingSlot) {
        DeliverySelectionSheet(
            modifier = Modifier.align(Alignment.BottomCenter),
            scheduledDelivery = schedule,
            selectedData = selectedDelivery.value,
            onCLose = { choosingSlot = false },
            onDeliveryItemSelected = SelectDeliveryHandler(cartViewModel, selectedDelivery),
        )
    }
    if (showingDisclaimer) {
        CompensationDisclaimer(
            state.compensationDisclaimerDataModel ?: CompensationDisclaimerDataModel(),
            Modifier.align(Alignment.BottomCenter),
            onClose = { showingDisclaimer = false },
        )
    }
    feeShown?.let { PlatformFeeContent(it, Modifier.align(Alignment.BottomCenter), onDismiss = { feeShown = null }) }
    if (showingGiftInfo) {
        Box(Modifier.align(Alignment.BottomCenter)) { SendAsGiftSection.SendAsGiftContent(onClose = { showingGiftInfo = false }) }
    }
    SendAsGiftBottomSheet()
    }
}
