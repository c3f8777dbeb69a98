/*
 * Handles a catalog deeplink by building a product category intent from the "catalogId" path
 * parameter and handing it to the deeplink navigator.
 */
package app.guest.deeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class CatalogDeeplinkLambda(
    val deeplinkNavigator: DeeplinkNavigator,
    val router: GuestDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        deeplinkNavigator.startDeeplink(
            arg.context, arg,
            router.navigator.getResult().productCategoryIntent(arg.context, arg.pathParameters["catalogId"]?.let {
                // A missing or non-numeric id becomes null and is still passed on.
                it.toIntOrNull()
            })
        )
    }
}
