package campaigndeeplink

import app.portal.deeplink.DeeplinkNavigator

/** kombo-hemat/{id}: a kombo hemat bundle opens on the same campaign page as a flexi combo. */
class KomboHematDeeplinkHandler(
    router: DeeplinkNavigator,
    deeplinks: CampaignDeeplinks,
) : FlexiComboDeeplinkHandler(router, deeplinks)
