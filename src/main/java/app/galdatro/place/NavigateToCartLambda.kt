/*
 * Given a NavigationHost, starts the CART tab intent from the search-place activity;
 * HandleSearchPlaceState uses it for both cart change-location entry points.
 */
package app.galdatro.place

import android.content.Intent
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

class NavigateToCartLambda(
    private val activity: SearchPlaceActivity
) : Function1<NavigationHost, Unit> {
    override fun invoke(host: NavigationHost) {
        activity.startActivity(
            host.navController.createIntent(
                activity,
                TabDestination.CART
            ).apply {
                // Assigning flags replaces any flags createIntent set, leaving CLEAR_TOP as the
                // only one, so activities above an existing target are finished.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
    }
}
