/*
 * Once a NavigationHost is supplied, builds an intent for the HOME tab from the host's
 * navController and starts it from the edit-mode place search activity.
 */
package app.galdatro.place

import app.navigation2.IntentFactory
import app.navigation2.NavigationHost
import app.navigation2.TabDestination
import com.fendavel.shop.feature.galdatro.module.place.EditModeSearchPlaceActivity

internal class EditModeHomeLauncher(
    private val activity: EditModeSearchPlaceActivity
) : (NavigationHost) -> Unit {

    override fun invoke(host: NavigationHost) {
        val intent = IntentFactory.createIntent(host.navController, activity, TabDestination.HOME)
        activity.startActivity(intent)
    }
}
