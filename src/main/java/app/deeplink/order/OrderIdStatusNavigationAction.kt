package app.deeplink.order

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import extensions.toIntOrZero

class OrderIdStatusNavigationAction(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkDependencies: DeeplinkDependencies,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Only a missing order_id stops here; a non-numeric value still navigates with
        // toIntOrZero's result (0) and an empty status.
        val orderId = arg.query?.get("order_id") ?: return
        val intent = deeplinkDependencies.services.modifier.getOrderTrackingIntent(
            arg.context,
            5,
            orderId.toString().toIntOrZero(),
            "",
        )
        deeplinkNavigator.startDeeplink(arg.context, arg, intent)
    }
}
