/*
 * Starts the home-tab intent built by the NavigationHost's navController. Unlike the account and
 * cart navigations it adds no CLEAR_TOP, so the intent keeps its own flags.
 */
package renmevio

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity

class OpenHomeNavigation(
    private val activity: LocationActivity
) : (NavigationHost) -> Unit {
    override fun invoke(nh: NavigationHost) {
        activity.startActivity(
            nh.navController.buildIntent(activity, TabDestination.HOME)
        )
    }
}
