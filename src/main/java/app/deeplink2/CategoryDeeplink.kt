package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class CategoryDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // The id comes from the URI path, not pathParameters. A null path gives a null categoryId,
        // and a non-numeric remainder also gives a null categoryId.
        val categoryPath = p.uri.path?.replace("/category/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = IntentFactory.createIntent(
                screenArgs = deeplinkHandler.router.screenArgs,
                context = p.context,
                categoryId = categoryPath?.trimEnd('/')?.toIntOrNull(),
                isBottomNavVisible = false,
                openSearch = true
            )
        )
    }
}
