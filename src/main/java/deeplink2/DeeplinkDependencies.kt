package deeplink2

import app.portal.deeplink.DeeplinkNavigator
import provider.ServiceProvider
import service.DefaultServiceProvider
import session.UserSession

class DeeplinkDependencies(
    val deeplinkNavigator: DeeplinkNavigator,
    featureStore: DefaultServiceProvider,
    val userSession: UserSession,
) {
    /**
     * Exposes the provider only as ServiceProvider, hiding the DefaultServiceProvider type.
     */
    val featureStore: ServiceProvider = featureStore
}
