package deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * Handles a deeplink click: every call creates a new service and search-product router, passing a
 * null product.
 */
class DeeplinkClickAction(
    private val navigator: DeeplinkNavigator,
    private val dependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        navigator.startDeeplink(
            context = arg.context,
            uriArgs = arg,
            router = dependencies.featureStore.createService().searchProductIntent(
                context = arg.context,
                customerId = dependencies.userSession.getCustomerInfo()?.customerId,
                product = null,
            ),
        )
    }
}
