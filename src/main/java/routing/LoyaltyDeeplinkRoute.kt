package routing

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/** The "loyalty" deeplink: opens the loyalty page (the route provider's default intent). */
class LoyaltyDeeplinkRoute(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val registrar: LoyaltyDeeplinkRegistrar,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        deeplinkNavigator.startDeeplink(arg.context, arg, registrar.routes.route.createIntent(arg.context, false))
    }
}
