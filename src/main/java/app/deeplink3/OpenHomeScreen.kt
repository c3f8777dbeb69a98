/*
 * Opens the home tab for a deeplink; the clear-task and new-task flags replace whatever task the
 * app had open.
 */
package app.deeplink3

import android.content.Intent
import app.navigation2.TabDestination
import app.portal.deeplink.DeeplinkArg

class OpenHomeScreen(
    private val router: HomeDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        val intent = router.hub.navController.createIntent(
            arg.context,
            TabDestination.HOME
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        arg.context.startActivity(intent)
    }
}
