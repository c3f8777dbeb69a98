/*
 * Submits checkout by handing the active cart and payment choice to navigateToPaymentChannel. The
 * useSuperPay state chooses between the super cart state with its payment label and the express
 * cart state with its label. The selected channel and both view models are passed through
 * unchanged.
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

internal class CheckoutSubmitAction(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val useSuperPayState: MutableState<Boolean>,
    private val superItemsState: MutableState<CartUIModel>,
    private val expressItemsState: MutableState<CartUIModel>,
    private val selectedPaymentChannel: State<PaymentChannelDataModel>,
    private val superPaymentText: State<String>,
    private val expressPaymentText: State<String>,
    private val navigator: PortalNavigator,
    private val checkoutViewModel: CartViewModel,
    private val paymentViewModel: SuperCartViewModel,
) : () -> Unit {
    override fun invoke() {
        // A null carts value becomes an empty list, so navigation still happens even when there
        // are no items.
        val cartItemWalkingEntity = if (useSuperPayState.value) {
            superItemsState.value.carts?.toCartList() ?: emptyList()
        } else {
            expressItemsState.value.carts?.toCartList() ?: emptyList()
        }
        // useSuperPayState is read again for the display name and the isSuper flag. The cart list,
        // label and flag therefore all follow its value at the moment of the tap.
        navigateToPaymentChannel(
            navigator = navigator,
            launcher = launcher,
            context = context,
            checkoutViewModel = checkoutViewModel,
            paymentViewModel = paymentViewModel,
            selectedPaymentChannel = selectedPaymentChannel.value,
            paymentDisplayName = if (useSuperPayState.value) {
                superPaymentText.value
            } else {
                expressPaymentText.value
            },
            isSuper = useSuperPayState.value,
            currentItems = cartItemWalkingEntity,
        )
    }
}
