package app.deeplink2

import bb0.K1
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.IntentFactory

class CategoryDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // The id comes from the URI path, not pathParameters. A null path gives a null categoryId,
        // and a non-numeric remainder makes toInt() throw.
        val categoryPath = p.uri.path?.K1("/category/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            deeplinkArg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.getScreenArgs(),
                context = p.context,
                categoryId = categoryPath?.toInt(),
                isBottomNavVisible = false,
                openSearch = true
            )
        )
    }
}
