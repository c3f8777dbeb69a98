/*
 * Once a NavigationHost is available, builds the account-tab intent from its navController, sets
 * CLEAR_TOP and starts it from the location activity.
 */
package renmevio

import android.content.Intent
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity

class OpenAccountNavigation(
    private val activity: LocationActivity
) : (NavigationHost) -> Unit {
    override fun invoke(nh: NavigationHost) {
        nh.navController.buildIntent(activity, TabDestination.ACCOUNT)
            .apply {
                // Assigning flags replaces any flags that buildIntent already set, instead of
                // adding to them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            .also {
                activity.startActivity(it)
            }
    }
}
