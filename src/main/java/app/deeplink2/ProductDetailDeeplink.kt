package app.deeplink2

import bb0.K1
import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.IntentFactory
import t1.d0

class ProductDetailDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        // Navigation always happens here, even when the URI path is null. toInt() throws
        // NumberFormatException if the remaining path is not an integer.
        val productId = p.uri.path?.K1("/product-detail/", "")
        deeplinkNavigator.startDeeplink(
            context = p.context,
            deeplinkArg = p,
            intent = IntentFactory.createIntentNoFlag(
                screenArgs = deeplinkHandler.router.getScreenArgs(),
                context = p.context,
                productId = productId?.toInt().d0(),
                source = ""
            ),
        )
    }
}
