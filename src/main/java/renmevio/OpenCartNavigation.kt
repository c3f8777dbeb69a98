/*
 * Given a NavigationHost, builds the cart-tab intent from its navController, sets CLEAR_TOP and
 * starts it from the location activity.
 */
package renmevio

import android.content.Intent
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.location.LocationActivity

class OpenCartNavigation(
    private val activity: LocationActivity
) : (NavigationHost) -> Unit {

    override fun invoke(nh: NavigationHost) {
        nh.navController.buildIntent(activity, TabDestination.CART)
            .apply {
                // This assignment overwrites whatever flags buildIntent put on the intent, so
                // CLEAR_TOP is the only flag left.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            .also {
                activity.startActivity(it)
            }
    }
}
