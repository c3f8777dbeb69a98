package app.deeplink2

import bb0.K1
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.IntentFactory

class CatalogDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // Same as CategoryDeeplink except for the /catalog/ prefix and visible bottom navigation.
        // toInt() throws on a non-numeric remainder.
        val catalogPath = p.uri.path?.K1("/catalog/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            deeplinkArg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.getScreenArgs(),
                context = p.context,
                categoryId = catalogPath?.toInt(),
                isBottomNavVisible = true,
                openSearch = true
            )
        )
    }
}
