package app.deeplink.order

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import util.toIntSafely

class OrderIdStatusNavigationAction(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkDependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Only a missing order_id stops here; a non-numeric value still navigates with
        // toIntSafely's result and an empty status.
        val orderId = arg.query?.get("order_id") ?: return
        val intent = deeplinkDependencies.services.modifier.getOrderTrackingIntent(
            arg.context,
            5,
            orderId.toString().toIntSafely(),
            "",
        )
        deeplinkNavigator.startDeeplink(arg.context, arg, intent)
    }
}
