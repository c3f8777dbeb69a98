/*
 * Given a navigation host, builds an intent for the cart tab through IntentFactory's default
 * factory, using the host's nav controller and the landing page activity, then starts it from that
 * activity.
 */
package dlp.ui.callbacks

import com.fendavel.shop.feature.product.dlp.presentation.ui.DynamicLandingPageActivity
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

class OpenCartLambda(
    val activity: DynamicLandingPageActivity,
) : (NavigationHost) -> Unit {
    override fun invoke(it: NavigationHost) {
        activity.startActivity(
            IntentFactory.IntentFactoryDefaults.createIntent(
                it.navController,
                activity,
                TabDestination.CART,
                null,
                null,
                12,
            ),
        )
    }
}
