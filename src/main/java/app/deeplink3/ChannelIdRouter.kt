/*
 * Opens a channel screen when the deeplink path carries a numeric channelId, passing the channel
 * intent to the navigator.
 */
package app.deeplink3

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class ChannelIdRouter(
    private val navigator: DeeplinkNavigator,
    private val router: HomeDeeplinkRouter,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // A missing or non-integer channelId, such as "abc", starts nothing.
        arg.pathParameters["channelId"]?.toIntOrNull()?.also {
            navigator.startDeeplink(
                arg.context,
                arg,
                router.hub.navController.createChannelIntent(
                    arg.context,
                    it,
                    ""
                )
            )
        }
    }
}
