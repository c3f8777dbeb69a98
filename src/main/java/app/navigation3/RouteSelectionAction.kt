/*
 * Chooses the deeplink destination by login state, asking PortalNavigator for a HomeScreenProvider
 * or a PinHost along with an action typed to receive it.
 */
package app.navigation3

import app.launch.HomeScreenProvider
import app.pin.PinHost
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

internal class RouteSelectionAction(
  private val deeplinkNavigator: DeeplinkNavigator,
  private val hub: DeeplinkNavigationHub,
) : (DeeplinkArg) -> Unit {
  override fun invoke(arg: DeeplinkArg) {
    // The check runs on each invoke, so a change of session between deeplinks selects the other
    // branch.
    if (hub.userSession.isLoggedIn()) {
      hub.portalNavigator.navigate(
        HomeScreenProvider::class,
        ChatHubRouteAction(deeplinkNavigator, arg),
      )
    } else {
      hub.portalNavigator.navigate(
        PinHost::class,
        OnboardingRouteAction(arg),
      )
    }
  }
}
