package app.deeplink2

import bb0.C1
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.IntentFactory

class CategoryIdDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        val categoryId = p.pathParameters["categoryId"]
        // Navigation happens even without a categoryId parameter, which then passes null. Bottom
        // navigation stays hidden, unlike the catalog deeplinks.
        deeplinkNavigator.startDeeplink(
            context = p.context,
            deeplinkArg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.getScreenArgs(),
                context = p.context,
                categoryId = categoryId?.C1(),
                isBottomNavVisible = false,
                openSearch = true
            )
        )
    }
}
