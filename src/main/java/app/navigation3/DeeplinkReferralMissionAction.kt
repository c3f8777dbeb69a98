/*
 * Routes a deeplink to the intent from referralIntent, passing it the deeplink's referral-mission
 * path parameter.
 */
package app.navigation3

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * Deeplink referral mission action.
 */
internal class DeeplinkReferralMissionAction(
  private val deeplinkNavigator: DeeplinkNavigator,
  private val hub: DeeplinkNavigationHub,
) : (DeeplinkArg) -> Unit {
  override fun invoke(arg: DeeplinkArg) {
    // A missing or null parameter becomes an empty string, so referralIntent always receives a
    // non-null String.
    val referral = arg.pathParameters["referral-mission"].orEmpty()
    deeplinkNavigator.startDeeplink(
      arg.context,
      arg,
      hub.featureNavigator.style.referralIntent(arg.context, referral),
    )
  }
}
