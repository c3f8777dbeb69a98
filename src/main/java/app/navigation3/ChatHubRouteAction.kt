package app.navigation3

import app.launch.ChatHubProvider
import app.launch.HomeScreenProvider.Companion.createIntent
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

internal class ChatHubRouteAction(
  private val deeplinkNavigator: DeeplinkNavigator,
  private val arg: DeeplinkArg,
) : (ChatHubProvider) -> Unit {
  /**
   * Runs once the chat hub provider resolves; the screen is marked as opened from a deeplink.
   */
  override fun invoke(chatHub: ChatHubProvider) {
    deeplinkNavigator.startDeeplink(
      arg.context,
      arg,
      chatHub.screen.createIntent(arg.context, fromDeeplink = true),
    )
  }
}
