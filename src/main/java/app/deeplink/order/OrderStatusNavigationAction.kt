/*
 * Opens order tracking from a deeplink, using the numeric orderId path parameter and an optional
 * status query value.
 */
package app.deeplink.order

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class OrderStatusNavigationAction(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkDependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        val orderId = arg.pathParameters["orderId"]?.toIntOrNull() ?: return
        // A missing or non-String status becomes an empty string, and navigation still goes ahead.
        val status = arg.query?.get("status") as? String ?: ""
        val intent = deeplinkDependencies.services.modifier.getOrderTrackingIntent(
            arg.context,
            5,
            orderId,
            status,
        )
        deeplinkNavigator.startDeeplink(arg.context, arg, intent)
    }
}
