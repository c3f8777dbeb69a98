/*
 * Holds the navigator, navigation hub and user session that the deeplink handlers share.
 */
package app.deeplink3

import app.navigation2.TabDestination
import app.permission.PermissionComponentFactory
import app.portal.deeplink.DeeplinkNavigator
import session.UserSession

class HomeDeeplinkRouter(
    val deeplinkNavigator: DeeplinkNavigator,
    val hub: PermissionComponentFactory,
    val userSession: UserSession
) {
    init {
        // Runs at construction, so the navigator's fallback intent becomes the home tab.
        deeplinkNavigator.fallbackIntentProvider = { context ->
            hub.navController.createIntent(context, TabDestination.HOME)
        }
    }
}
