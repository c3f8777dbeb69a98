/*
 * Opens a guest product detail screen from the deeplink's "productId" path parameter.
 */
package app.guest.deeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class ProductDeeplinkLambda(
    val deeplinkNavigator: DeeplinkNavigator,
    val router: GuestDeeplinkRouter
)  : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        // Unlike the catalog and category handlers, a missing or non-numeric id such as "12a"
        // starts nothing.
        arg.pathParameters["productId"]?.let { productId ->
            productId.toIntOrNull()?.let { productId ->
                deeplinkNavigator.startDeeplink(
                    arg.context, arg,
                    router.navigator.getResult().guestPdpIntent(productId.toInt(), arg.context)
                )
            }
        }
    }
}
