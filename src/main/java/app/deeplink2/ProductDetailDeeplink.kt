package app.deeplink2

import util.orZero
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class ProductDetailDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // Navigation always happens here, even when the URI path is null. A remaining path
        // that is not an integer falls back to zero.
        val productId = p.uri.path?.replace("/product-detail/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            arg = p,
            intent = IntentFactory.createIntentNoFlag(
                screenArgs = deeplinkHandler.router.screenArgs,
                context = p.context,
                productId = productId?.toIntOrNull().orZero(),
                source = ""
            ),
        )
    }
}
