/*
 * Opens a deeplink whose target is the router's location intent, using the argument's own context
 * for both the navigator and the intent.
 */
package deeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class CartItemDeeplinkLambda(
    val deeplinkNavigator: DeeplinkNavigator,
    val deeplinkContext: DeeplinkContext
) : Function1<DeeplinkArg, Unit> {
    override fun invoke(arg: DeeplinkArg) {
        val arg2 = arg
        deeplinkNavigator.startDeeplink(
            arg2.context,
            arg2,
            deeplinkContext.linkResolver.router().locationIntent(arg2.context, null)
        )
    }
}
