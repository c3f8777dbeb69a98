package deeplink2

import app.portal.deeplink.DeeplinkNavigator
import serviceapi.CartItemContext
import service.DefaultServiceProvider
import session.UserSession

class DeeplinkDependencies(
    val deeplinkNavigator: DeeplinkNavigator,
    featureStore: DefaultServiceProvider,
    val userSession: UserSession,
) {
    /**
     * Exposes the provider only as the search hub (CartItemContext), hiding the
     * DefaultServiceProvider type.
     */
    val featureStore: CartItemContext = featureStore
}
