/*
 * Handles a click on the coin entry. It navigates to the RouteProvider route through an
 * IntentLauncher built from the context, the activity launcher and coinDialogState, then records a
 * click event carrying the customer's coin count as text.
 */
package app.cart.ui2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.cart.presentation.CartAnalyticsViewModel
import intent.launch.RouteProvider
import portal.PortalNavigator

class CoinClickTrackingHandler(
    private val portalNavigator: PortalNavigator,
    private val analyticsTracker: CartAnalyticsViewModel,
    private val context: Context,
    private val activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val coinDialogState: MutableState<Boolean>,
    private val customerCoinState: MutableState<Int?>,
) : () -> Unit {

    override fun invoke() {
        portalNavigator.navigate(
            RouteProvider::class,
            IntentLauncher(context, activityLauncher, this.coinDialogState)
        )

        // Track analytics
        val coinTotal = getIntegerValue(customerCoinState)
        // The event is recorded only after navigate returns, with the coin count read from
        // customerCoinState at that point.
        analyticsTracker.trackClickComponent(
            component = "click cek nova club",
            data = *arrayOf(Pair("customerCoin", coinTotal.toString()))
        )
    }
}
