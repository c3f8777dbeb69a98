/*
 * Opens the category screen with bottom navigation shown and search enabled, reading the id from
 * the catalogId path parameter instead of the URI path.
 */
package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class CatalogIdDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // A missing or non-numeric catalogId still navigates, with a null categoryId: "12" gives
        // 12, "12a" gives null.
        val catalogId = p.pathParameters["catalogId"]
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.screenArgs,
                context = p.context,
                categoryId = catalogId?.toIntOrNull(),
                isBottomNavVisible = true,
                openSearch = true
            )
        )
    }
}
