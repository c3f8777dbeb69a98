/*
 * Sends the user from the payment status screen to the cart tab. The intent is built by the host's
 * navController, passing along the ExtraIsSuper flag read from the status screen's own launch
 * intent, which is false when the extra is absent.
 */
package app.payment.ui

import android.content.Intent
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity

class CartNavigationHandler(
    private val activity: PaymentStatusActivity
) : (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) {
        val intent = host.navController.createIntent(
            activity,
            TabDestination.CART,
            activity.getIntent().getBooleanExtra("ExtraIsSuper", false)
        )
        // Open the cart as a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
