/*
 * Launches the payment hub intent built by a checkout result's navigator, passing the fixed
 * requestCode given at construction.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import checkout.CheckoutResult

class PaymentHubLauncher(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val requestCode: Int
) : (CheckoutResult) -> Unit {
    override fun invoke(paymentHub: CheckoutResult) {
        launcher.launch(
            paymentHub.navigator().createPaymentHubIntent(
                context,
                requestCode,
                true,
                false
            )
        )
    }
}
