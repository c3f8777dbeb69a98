/*
 * Opens payment channel selection on demand, without the gating checks that cartCheckout and
 * cartPaymentCheck apply first. Each call reads superCartFlag once and uses it for the cart
 * source, the title and the isSuperCart argument together. In super cart mode that means
 * cartInfoState with the subtitle, otherwise cartDetailState with the title. The selected channel
 * is read from paymentChannelState at call time and passed through unchanged.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cart.model.CartUIModel
import app.cart.mapper.toCartList
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import portal.PortalNavigator

class CheckoutPaymentHandler(
    private val context: Context,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val superCartFlag: MutableState<Boolean>,
    private val cartInfoState: MutableState<CartUIModel>,
    private val cartDetailState: MutableState<CartUIModel>,
    private val paymentChannelState: State<PaymentChannelDataModel>,
    private val subtitleState: State<String>,
    private val titleState: State<String>,
    private val portalNavigator: PortalNavigator,
    private val cartViewModel: CartViewModel,
    private val superCartViewModel: SuperCartViewModel,
) : () -> Unit {

    override fun invoke() {
        val isSuperCartMode = superCartFlag.value
        // Null carts give an empty list, so navigation still happens when there are no carts.
        val cartData = if (isSuperCartMode) {
            val cartInfo = getCartInfo(cartInfoState)
            val carts = cartInfo.carts?.toCartList() ?: emptyList()
            carts
        } else {
            val cartDetail = getCartDetailState(cartDetailState)
            val carts = cartDetail.carts?.toCartList() ?: emptyList()
            carts
        }

        // The title follows the flag here. cartCheckout always passes the subtitle and
        // cartPaymentCheck always passes the title, whatever the flag.
        val titleText = if (isSuperCartMode) {
            getSubtitleText(subtitleState)
        } else {
            getTitleText(titleState)
        }

        // No channel code, amount or fee check is made before navigating.
        val paymentChannel = getPaymentChannel(paymentChannelState)

        // Here isSuperCart follows the flag, as in the direct navigations in cartPaymentCheck and
        // cartCheckout.
        navigateToPaymentChannel(
            navigator = portalNavigator,
            activityLauncher = activityLauncher,
            context = context,
            cartViewModel = cartViewModel,
            superCartViewModel = superCartViewModel,
            paymentChannel = paymentChannel,
            title = titleText,
            isSuperCart = isSuperCartMode,
            carts = cartData
        )
    }
}
