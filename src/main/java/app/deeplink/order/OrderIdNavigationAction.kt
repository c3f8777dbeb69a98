/*
 * Opens order detail from a deeplink by building an intent from the orderId path parameter and
 * starting it through the navigator.
 */
package app.deeplink.order

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OrderIdNavigationAction(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkDependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // A missing or non-numeric orderId ends here with no navigation.
        val orderId = arg.pathParameters["orderId"]?.toIntOrNull() ?: return
        val intent = deeplinkDependencies.services.modifier.getOrderDetailIntent(
            arg.context,
            orderId,
            false,
        )
        deeplinkNavigator.startDeeplink(arg.context, arg, intent)
    }
}
