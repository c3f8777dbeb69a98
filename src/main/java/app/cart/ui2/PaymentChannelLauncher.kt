/*
 * Launches a payment channel intent for a checkout result: the result's navigator builds the
 * intent and the activity result launcher starts it. The checkout total comes from one of the two
 * view models.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import cart.CartViewModel
import app.cart.presentation.SuperCartViewModel
import checkout.CheckoutResult

class PaymentChannelLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val cartViewModel: SuperCartViewModel,
    private val payViewModel: CartViewModel,
    private val useCartFlag: MutableState<Boolean>
) : (CheckoutResult) -> Unit {
    override fun invoke(paymentHub: CheckoutResult) {
        launcher.launch(
            paymentHub.navigator().createPaymentChannelIntent(
                context = context,
                checkoutTotal = if (useCartFlag.value) cartViewModel.getTotalAmount() else payViewModel.getOrderTotal()
            )
        )
    }
}
