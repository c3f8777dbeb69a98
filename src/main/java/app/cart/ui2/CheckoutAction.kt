/*
 * Starts checkout as a no-argument callback: each call reads the current Compose state, picks the
 * express or regular cart, and hands it with the result launcher, both view models, the selected
 * payment channel and the matching token to the portal navigator. State is read at invocation, not
 * construction, so later changes are picked up.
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
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator

class CheckoutAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isExpress: MutableState<Boolean>,
    private val expressItems: MutableState<CartUIModel>,
    private val items: MutableState<CartUIModel>,
    private val selectedChannel: State<PaymentChannelDataModel>,
    private val expressToken: State<String>,
    private val token: State<String>,
    private val checkoutRequest: PortalNavigator,
    private val payViewModel: CartViewModel,
    private val cartViewModel: SuperCartViewModel
) : () -> Unit {
    override fun invoke() {
        // A null carts value becomes an empty list, so navigation still runs with nothing to send.
        val cartList = if (isExpress.value) {
            expressItems.value.carts?.toCartList() ?: emptyList()
        } else {
            items.value.carts?.toCartList() ?: emptyList()
        }
        checkoutRequest.navigateToPaymentChannel(
            launcher = launcher,
            context = context,
            viewModel = payViewModel,
            viewModel2 = cartViewModel,
            code = selectedChannel.value,
            bt = if (isExpress.value) expressToken.value else token.value,
            isExpressPayment = isExpress.value,
            cartList = cartList
        )
    }
}
