package campaignimpl

import android.content.Context
import android.content.Intent
import campaignapi.CampaignApi
import com.fendavel.shop.feature.campaign.view.activity.CampaignDetailActivity

/** Opens CampaignDetailActivity with the extras it reads: flexy_campaign_id and promo_type. */
class CampaignApiImpl : CampaignApi {
    override fun campaignDetailIntent(context: Context, campaignId: Int, promoType: String): Intent =
        Intent(context, CampaignDetailActivity::class.java)
            .putExtra("flexy_campaign_id", campaignId)
            .putExtra("promo_type", promoType)
}
