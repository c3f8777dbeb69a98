package app.deeplink2

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator
import navigation.IntentFactory

class FlashSaleDeeplink(
    private val deeplinkNavigator: DeeplinkNavigator,
    private val deeplinkHandler: DeeplinkHandler,
) : (DeeplinkArg) -> Unit {
    override fun invoke(p: DeeplinkArg) {
        val flashSaleIdId = p.pathParameters["flashSaleDetailId"]

        flashSaleIdId?.let {
            // toInt() throws NumberFormatException on a non-numeric id, whereas ProductIdDeeplink
            // returns early instead. The parsed id is sent as from.
            val flashSaleId = it.toInt()
            deeplinkNavigator.startDeeplink(
                context = p.context,
                arg = p,
                intent = IntentFactory.createIntent(
                    screenArgs = deeplinkHandler.router.screenArgs,
                    context = p.context,
                    from = flashSaleId,
                    isBottomNavVisible = true,
                    openSearch = true,
                )
            )
        }
    }
}
