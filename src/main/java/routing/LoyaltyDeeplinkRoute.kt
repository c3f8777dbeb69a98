package routing

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * Opens the loyalty screen for every match of the "loyalty" route; the URI parameters are not read.
 */
class LoyaltyDeeplinkRoute(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val registrar: LoyaltyDeeplinkRegistrar,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        deeplinkNavigator.startDeeplink(
            arg.context,
            arg,
            registrar.providerFactory.route.createIntent(arg.context, false),
        )
    }
}
