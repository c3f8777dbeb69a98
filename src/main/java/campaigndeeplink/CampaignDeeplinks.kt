package campaigndeeplink

import app.portal.deeplink.DeeplinkNavigator
import campaignapi.CampaignApi

/** What the campaign links share: the navigator they are registered on and the campaign hub that builds their pages. */
class CampaignDeeplinks(
    val router: DeeplinkNavigator,
    val campaignApi: CampaignApi,
)
