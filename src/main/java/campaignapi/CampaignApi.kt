package campaignapi

import android.content.Context
import android.content.Intent
import portal.Hub

/** The campaign feature's hub: CampaignModule binds it, CampaignPortal connects it, the bundle links use it. */
interface CampaignApi : Hub {
    /** The page of the bundle [campaignId] (a flexi combo or kombo hemat) of [promoType] ("INSTANT" or not). */
    fun campaignDetailIntent(context: Context, campaignId: Int, promoType: String): Intent
}
