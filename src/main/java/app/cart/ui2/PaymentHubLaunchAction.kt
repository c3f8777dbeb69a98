/*
 * Launches the payment status screen built by the payment hub's intent factory for the stored
 * payment type. Both promo eligibility flags are always set to true. The outcome arrives through
 * the launcher's result callback, not through a return value.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import checkout.CheckoutResult

internal class PaymentHubLaunchAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val paymentType: Int,
) : (CheckoutResult) -> Unit {
    override fun invoke(paymentHub: CheckoutResult) {
        launcher.launch(
            paymentHub.intentFactory().paymentStatusIntent(
                context = context,
                paymentType = paymentType,
                promoOngkirEligible = true,
                promoDiskonEligible = true,
            ),
        )
    }
}
