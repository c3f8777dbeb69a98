/*
 * Opens the screen given by a HomeScreenProvider through DeeplinkNavigator; RouteSelectionAction
 * hands it to PortalNavigator for logged-in users.
 */
package app.navigation3

import app.launch.HomeScreenProvider
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

internal class ChatHubRouteAction(
  private val deeplinkNavigator: DeeplinkNavigator,
  private val arg: DeeplinkArg,
) : (HomeScreenProvider) -> Unit {
  override fun invoke(chatHub: HomeScreenProvider) {
    // The intent comes from the provider's screen, built with the deeplink's own context.
    deeplinkNavigator.startDeeplink(
      arg.context,
      arg,
      chatHub.getScreen().createIntent(arg.context, 0, true),
    )
  }
}
