/*
 * Starts the cart tab by asking the given navigation host's controller to build an intent for the
 * cart destination from this activity.
 */
package app.home.listeners

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.home.view.activity.DynamicChannelActivity

internal class OpenCartHandler(
    private val activity: DynamicChannelActivity,
) : (NavigationHost) -> Unit {
    override fun invoke(helper: NavigationHost) =
        activity.startActivity(helper.navController.buildIntent(activity, TabDestination.CART))
}
