package routing

import app.onboarding.di.ProviderFactory
import app.portal.deeplink.DeeplinkNavigator

/**
 * Holds what the "loyalty" deeplink route needs: the navigator the route is registered on and the
 * factory of the loyalty screen's launch intent.
 */
class LoyaltyDeeplinkRegistrar(
    val deeplinkNavigator: DeeplinkNavigator,
    val providerFactory: ProviderFactory,
)
