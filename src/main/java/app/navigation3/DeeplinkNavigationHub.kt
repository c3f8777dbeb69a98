package app.navigation3

import app.portal.deeplink.DeeplinkNavigator
import portal.PortalNavigator
import session.UserSession
import ui.compose.screen.ScreenFactory

/**
 * Dependencies shared by the deeplink route actions.
 */
internal class DeeplinkNavigationHub(
  val deeplinkNavigator: DeeplinkNavigator,
  val featureNavigator: ScreenFactory,
  val portalNavigator: PortalNavigator,
  val userSession: UserSession,
)
