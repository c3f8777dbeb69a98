package campaigndeeplink

import app.portal.deeplink.DeeplinkArg
import app.portal.deeplink.DeeplinkNavigator

/**
 * flexi-combo/{id}[?promo_type=...]: opens the bundle's page. A missing or non-numeric id opens nothing.
 */
open class FlexiComboDeeplinkHandler(
    private val router: DeeplinkNavigator,
    private val deeplinks: CampaignDeeplinks,
) : (DeeplinkArg) -> Unit {
    override fun invoke(arg: DeeplinkArg) {
        val id = arg.pathParameters["id"]?.toIntOrNull() ?: return
        val promoType = arg.uri.getQueryParameter("promo_type").orEmpty()
        router.startDeeplink(arg.context, arg, deeplinks.campaignApi.campaignDetailIntent(arg.context, id, promoType))
    }
}
