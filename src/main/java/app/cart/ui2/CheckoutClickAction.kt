/*
 * Returns the checkout click handler, which works on the super cart or the instant cart as
 * isSuperCart says. It collects the chosen cart's items for analytics and then checks eligibility.
 * When not eligible, it opens the payment channel screen through navigateToPaymentChannel with
 * those items. Otherwise it asks the matching view model for a prompted Proceed confirmation.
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
import cart.CartViewModel
import app.home.state.DialogAction
import app.cart.presentation.SuperCartViewModel
import portal.PortalNavigator
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel

fun CheckoutClickAction(
    cartViewModel: SuperCartViewModel,
    paymentViewModel: CartViewModel,
    navigator: PortalNavigator,
    paymentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    isSuperCart: MutableState<Boolean>,
    superCartState: MutableState<CartUIModel>,
    instantCartState: MutableState<CartUIModel>,
    paymentChannelState: State<PaymentChannelDataModel>,
    superPaymentMethod: State<String>,
    instantPaymentMethod: State<String>,
) = {
    val analyticsItems = if (isSuperCart.value) {
        // The super cart reads its items from the cart info, while the instant cart reads them
        // from the cart detail state. A null carts list gives an empty item list.
        val carts = (superCartState.getCartInfo()).carts
        carts?.toCartList() ?: emptyList()
    } else {
        val carts = (instantCartState.getCartDetailState()).carts
        carts?.toCartList() ?: emptyList()
    }
    val isEligible = if (isSuperCart.value) cartViewModel.isPromoEligible else paymentViewModel.canUseAstroBalance()

    if (!isEligible) {
        // Super carts are gated on promo eligibility and instant carts on whether the balance can
        // be used. The payment method label comes from the subtitle for super and from the title
        // for instant.
        navigateToPaymentChannel(
            navigator = navigator,
            paymentLauncher = paymentLauncher,
            context = context,
            paymentViewModel = paymentViewModel,
            cartViewModel = cartViewModel,
            paymentChannelDataModel = paymentChannelState.getPaymentChannel(),
            paymentMethod = if (isSuperCart.value) superPaymentMethod.getSubtitleText() else instantPaymentMethod.getTitleText(),
            isSuperCart = isSuperCart.value,
            cartItems = analyticsItems
        )
    } else if (isSuperCart.value) {
        cartViewModel.updateOrderAction(
            needPrompt = true,
            action = DialogAction.Confirm.Proceed
        )
    } else {
        paymentViewModel.sendCartAction(
            needPrompt = true,
            action = DialogAction.Confirm.Proceed
        )
    }
}
