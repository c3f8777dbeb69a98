package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class CatalogDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // Same as CategoryDeeplink except for the /catalog/ prefix and visible bottom navigation.
        // A non-numeric remainder yields no category id.
        val catalogPath = p.uri.path?.replace("/catalog/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.screenArgs,
                context = p.context,
                categoryId = catalogPath?.trimEnd('/')?.toIntOrNull(),
                isBottomNavVisible = true,
                openSearch = true
            )
        )
    }
}
