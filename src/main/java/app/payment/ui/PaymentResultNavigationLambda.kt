/*
 * Once a NavigationHost is resolved, asks its navController to build an intent for the stored
 * TabDestination and starts it from PaymentResultActivity.
 */
package app.payment.ui

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.payment.view.activity.PaymentResultActivity

/**
 * Starts the intent built for [navigator] from the resolved
 * [NavigationHost].
 */
class PaymentResultNavigationLambda(
    private val activity: PaymentResultActivity,
    private val navigator: TabDestination
) : (NavigationHost) -> Unit {

    override fun invoke(host: NavigationHost) {
        // The activity is not finished here after starting the new screen.
        activity.startActivity(
            host.navController.createIntent(
                activity,
                navigator
            )
        )
    }
}
