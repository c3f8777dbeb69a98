/*
 * Handles a category deeplink the same way as the catalog handler, but reads the "categoryId" path
 * parameter to build the product category intent.
 */
package app.guest.deeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

class CategoryDeeplinkLambda(
    val deeplinkNavigator: DeeplinkNavigator,
    val router: GuestDeeplinkRouter
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        deeplinkNavigator.startDeeplink(
            arg.context, arg,
            router.navigator.getResult().productCategoryIntent(
                arg.context, arg.pathParameters["categoryId"]?.let {
                    // If the id is absent or non-numeric, null is passed and the deeplink still
                    // starts.
                    it.toIntOrNull()
                }
            )
        )
    }
}
