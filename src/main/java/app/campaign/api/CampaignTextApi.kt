/*
 * Declares one suspend call that loads campaign text as a Result.
 */
package app.campaign.api

import com.fendavel.shop.data.campaign.network.model.response.LoadCampaignTextResponse

interface CampaignTextApi {
    suspend fun getCampaignText(): Result<LoadCampaignTextResponse>
}
