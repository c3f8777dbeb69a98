/*
 * A NavigationHost callback that starts the home tab from the held UnexpectedActivity, building
 * the intent from the host's nav controller with TabDestination.HOME as the target.
 */
package unexpected

import com.fendavel.shop.feature.global.unexpected.UnexpectedActivity
import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination

class HomeRedirect(private val activity: UnexpectedActivity) : (NavigationHost) -> Unit {
    override fun invoke(host: NavigationHost) {
        activity.startActivity(
            IntentFactory.createIntent(
                host.navController,
                activity,
                TabDestination.HOME
            )
        )
    }
}
