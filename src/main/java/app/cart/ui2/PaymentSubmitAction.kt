/*
 * Handles the payment button. The useSuperPay state chooses the cart, label and eligibility check.
 * When the check fails, it navigates to payment channel selection. When the check passes, it
 * confirms the order action on the matching view model instead.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.mapper.toCartList
import app.cart.model.CartUIModel
import app.cart.presentation.AddressDialogState
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator

internal class PaymentSubmitAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val useSuperPayState: MutableState<Boolean>,
    private val superItemsState: MutableState<CartUIModel>,
    private val expressItemsState: MutableState<CartUIModel>,
    private val superPaymentText: State<String>,
    private val expressPaymentText: State<String>,
    private val selectedPaymentChannel: State<PaymentChannelDataModel>,
    private val navigator: PortalNavigator,
    private val checkoutViewModel: CartViewModel,
    private val paymentViewModel: SuperCartViewModel,
) : () -> Unit {
    override fun invoke() {
        // The cart items and the label are built on every tap, but only the navigation branch uses
        // them.
        val items = if (useSuperPayState.value) {
            superItemsState.value.carts?.toCartList() ?: emptyList()
        } else {
            expressItemsState.value.carts?.toCartList() ?: emptyList()
        }
        val paymentOpt = if (useSuperPayState.value) {
            superPaymentText.value
        } else {
            expressPaymentText.value
        }
        // For express, the check is canUseAstroBalance rather than a promo check, so promoEligible
        // covers a different condition in each mode.
        val promoEligible = if (useSuperPayState.value) {
            paymentViewModel.isPromoEligible()
        } else {
            checkoutViewModel.canUseAstroBalance()
        }
        if (!promoEligible) {
            navigateToPaymentChannel(
                navigator = navigator,
                launcher = launcher,
                context = context,
                checkoutViewModel = checkoutViewModel,
                paymentViewModel = paymentViewModel,
                selectedPaymentChannel = selectedPaymentChannel.value,
                paymentDisplayName = paymentOpt,
                isSuper = useSuperPayState.value,
                currentItems = items,
            )
        } else {
            // Confirm is sent with true: super mode goes through updateOrderAction and express
            // mode through sendCartAction.
            if (useSuperPayState.value) {
                paymentViewModel.updateOrderAction(true, AddressDialogState.DialogAction.Confirm)
            } else {
                checkoutViewModel.sendCartAction(true, AddressDialogState.DialogAction.Confirm)
            }
        }
    }
}
