package deeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class CartItemShareLambda(
    val deeplinkNavigator: DeeplinkNavigator,
    val deeplinkContext: DeeplinkContext
) : Function1<DeeplinkArg, Unit> {
    override fun invoke(arg: DeeplinkArg) {
        val arg2 = arg
        // Same flow as the plain deeplink handler, but the target is the place search.
        deeplinkNavigator.startDeeplink(
            arg2.context,
            arg2,
            deeplinkContext.linkResolver.router().searchPlaceIntent(arg2.context)
        )
    }
}
