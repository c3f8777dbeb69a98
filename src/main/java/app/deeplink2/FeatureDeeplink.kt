/*
 * Opens the favorites screen for any matching link. The URI and its parameters are ignored, and
 * only the context reaches createFavoritesIntent.
 */
package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class FeatureDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = deeplinkHandler.router.screenArgs
                .createFavoritesIntent(p.context)
        )
    }
}
