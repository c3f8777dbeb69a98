package routing

import app.portal.deeplink.DeeplinkNavigator
import intent.launch.RouteProvider

/**
 * The loyalty feature's deeplink registrar: routes go on [deeplinkNavigator], and the route actions
 * open the loyalty page through [routes].
 */
class LoyaltyDeeplinkRegistrar(
    val deeplinkNavigator: DeeplinkNavigator,
    routeProvider: RouteProvider,
) {
    val routes: RouteProvider = routeProvider
}
