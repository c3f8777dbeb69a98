/*
 * Given a NavigationHost, starts the intent its navController builds for the HOME tab from the
 * search-place activity; HandleSearchPlaceState uses it for unlisted entry points.
 */
package app.galdatro.place

import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.place.SearchPlaceActivity

class NavigateHomeLambda(
    private val activity: SearchPlaceActivity
) : Function1<NavigationHost, Unit> {
    override fun invoke(host: NavigationHost) {
        activity.startActivity(
            host.navController.createIntent(
                activity,
                TabDestination.HOME
            )
        )
    }
}
