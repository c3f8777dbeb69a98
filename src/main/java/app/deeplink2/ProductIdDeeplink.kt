/*
 * Opens product detail for the productId path parameter, using the no-flag intent with an empty
 * source.
 */
package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class ProductIdDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        val productId = p.pathParameters["productId"]

        // An absent parameter or a non-numeric value stops here without navigating, whereas
        // ProductDetailDeeplink navigates with id zero; "345" opens product 345.
        productId?.let {
            val productIdNo = it.toIntOrNull()?.toInt() ?: return
            deeplinkNavigator.startDeeplink(
                context = p.context,
                arg = p,
                intent = IntentFactory.createIntentNoFlag(
                    screenArgs = deeplinkHandler.router.screenArgs,
                    context = p.context,
                    productId = productIdNo,
                    source = ""
                ),
            )
        }
    }
}
