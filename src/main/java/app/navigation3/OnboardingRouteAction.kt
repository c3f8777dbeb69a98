/*
 * Starts the activity built from a PinHost's pinState; RouteSelectionAction uses it for users who
 * are not logged in.
 */
package app.navigation3

import app.pin.PinHost
import app.pin.buildIntent
import app.portal.deeplink.DeeplinkArg

internal class OnboardingRouteAction(private val arg: DeeplinkArg) : (PinHost) -> Unit {
  override fun invoke(onboardingHub: PinHost) {
    // Unlike the other actions, this calls startActivity directly instead of going through
    // DeeplinkNavigator.
    arg.context.startActivity(
      buildIntent(onboardingHub.pinState, arg.context),
    )
  }
}
