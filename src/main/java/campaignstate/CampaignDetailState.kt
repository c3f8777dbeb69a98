package campaignstate

import com.fendavel.shop.data.campaign.model.FlexiCampaignDetailDataModel

/** The campaign page's header: loading, the campaign, or why it could not be loaded. */
sealed class CampaignDetailState {
    object Loading : CampaignDetailState()
    data class Success(val campaign: FlexiCampaignDetailDataModel) : CampaignDetailState()
    data class Error(val message: String) : CampaignDetailState()
}
