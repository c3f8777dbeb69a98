/*
 * Opens a screen with bottom navigation and search, passing the flash sale id read from the
 * flashSaleDetailId path parameter as from.
 */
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

        // With no flashSaleDetailId parameter, the let block is skipped and no navigation starts,
        // unlike the category deeplinks, which still navigate with a null id.
        flashSaleIdId?.let {
            // A non-numeric id returns early, as ProductIdDeeplink does.
            // The parsed id is sent as from.
            val flashSaleId = it.toIntOrNull() ?: return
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
