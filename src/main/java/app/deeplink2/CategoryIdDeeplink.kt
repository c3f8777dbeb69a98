/*
 * Works like CatalogIdDeeplink, but hides bottom navigation and reads the id from the categoryId
 * path parameter.
 */
package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class CategoryIdDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // An absent or non-numeric parameter still starts navigation, with a null categoryId.
        val categoryId = p.pathParameters["categoryId"]
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.screenArgs,
                context = p.context,
                categoryId = categoryId?.toIntOrNull(),
                isBottomNavVisible = false,
                openSearch = true
            )
        )
    }
}
