package app.cart.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import addressdialog.AddressConfirmDialog
import app.cart.presentation.AddressDialogState
import app.banner2.BannerState
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.CartNavigation
import app.cart.presentation.CreateOrderState
import app.cart.view.CartErrorHandler
import app.cart.presentation.CartPaymentViewModel
import app.payment.channels.PaymentChannelState
import app.payment.channels.PaymentOptionScreen
import cart.CartViewModel
import checkout.CheckoutResult
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import portal.PortalNavigator

/**
 * The cart's checkout around the cart tab: the payment-method sheet ([showOptions]; a picked
 * channel becomes the cart's payment method), the address confirmation before an order with [note]
 * is placed, the reason of a refused order, and the page a placed order leads to (its detail, or its
 * payment status).
 */
@Composable
fun CartCheckout(cartViewModel: CartViewModel, showOptions: Boolean, note: String, onClose: () -> Unit) {
    val context = LocalContext.current
    val portalNavigator: PortalNavigator = get()
    if (showOptions) {
        val paymentViewModel: CartPaymentViewModel = getViewModel()
        LaunchedEffect(Unit) { RefreshDataLambda(paymentViewModel)() }
        Dialog(onDismissRequest = onClose) {
            PaymentOptionScreen(payAmount = cartViewModel.getOrderTotal().toInt(), viewModel = paymentViewModel, onClose = onClose) { state ->
                if (state is PaymentChannelState.PickPaymentChannelState) {
                    cartViewModel.updateSelectedPaymentChannel(state.paymentChannel, false)
                    onClose()
                }
            }
        }
    }
    // Before an order is placed the customer confirms where it goes; confirmed, the order is placed.
    val confirm by cartViewModel.cartActionData.observeAsState()
    if (confirm?.visible == true) {
        AddressConfirmDialog(
            address = cartViewModel.userSession.customerAddress?.address.orEmpty(),
            onSelect = {
                cartViewModel.sendCartAction(false, AddressDialogState.DialogAction.Confirm)
                cartViewModel.preference.setConfirmedAddressPopup(true)
                cartViewModel.createOrder(note, false)
            },
            onDismiss = { cartViewModel.sendSimpleAction(false) },
            onChange = { cartViewModel.sendSimpleAction(false) },
        )
    }
    // An order the backend refuses is reported with its reason.
    val failed by cartViewModel.navigationEventData.observeAsState(CreateOrderState.OrderIdle)
    val analytics: CartAnalyticsViewModel = getViewModel()
    val channel = cartViewModel.paymentChannelData.observeAsState()
    val error = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(failed) { CartErrorHandler(context, analytics, {}, cartViewModel, {}, error, channel, loading)(failed) }
    LaunchedEffect(error.value) {
        if (error.value.isNotEmpty()) Toast.makeText(context, error.value, Toast.LENGTH_LONG).show()
        error.value = ""
    }
    val placed by cartViewModel.orderResultData.observeAsState()
    // The view model keeps its last outcome: the one it held when the tab was drawn is done already.
    val done = remember { cartViewModel.orderResultData.value }
    LaunchedEffect(placed) {
        when (val next = placed.takeIf { it !== done }) {
            is CartNavigation.GoToOrderDetail ->
                portalNavigator.navigate(BannerState::class) { context.startActivity(createIntent(context, next.orderId)) }
            is CartNavigation.GoToPaymentStatus -> portalNavigator.navigate(CheckoutResult::class) {
                context.startActivity(paymentNavigation().paymentStatusIntent(context, next.orderId, false, false))
            }
            else -> Unit
        }
    }
}
