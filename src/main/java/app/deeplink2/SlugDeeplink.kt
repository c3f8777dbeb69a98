/*
 * Opens a dynamic landing screen for the slug path parameter, passing the slug text unchanged.
 */
package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class SlugDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        val slug = p.pathParameters["slug"]

        // Without a slug parameter no navigation starts; any value that is present is forwarded as
        // is.
        slug?.let {
            deeplinkNavigator.startDeeplink(
                context = p.context,
                arg = p,
                intent = deeplinkHandler.router.screenArgs
                    .createDynamicLandingIntent(p.context, it)
            )
        }
    }
}
