/*
 * Routes a deeplink to the intent returned by editAccountIntent on the style of the hub's
 * ScreenFactory.
 */
package app.navigation3

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * Deeplink load routing action.
 */
internal class DeeplinkLoadAction(
  private val deeplinkNavigator: DeeplinkNavigator,
  private val hub: DeeplinkNavigationHub,
) : (DeeplinkArg) -> Unit {
  /**
   * startDeeplink goes through this class's own DeeplinkNavigator, not the one held in hub.
   */
  override fun invoke(arg: DeeplinkArg) {
    deeplinkNavigator.startDeeplink(
      arg.context,
      arg,
      hub.featureNavigator.style.editAccountIntent(arg.context),
    )
  }
}
