package deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * Handles a deeplink click: every call creates a new service and search-product router, passing no
 * entry page.
 */
class DeeplinkClickAction(
    private val navigator: DeeplinkNavigator,
    private val dependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        navigator.startDeeplink(
            context = arg.context,
            arg = arg,
            intent = dependencies.featureStore.createService().searchProductIntent(
                arg.context,
                dependencies.userSession.getCustomerInfo()?.customerId,
                null,
            ),
        )
    }
}
