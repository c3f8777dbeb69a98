/*
 * Wraps the campaign API call by building a GetCampaignPdpRequest from the PDP id and label and
 * returning the call's result.
 */
package app.product.usecase

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.network.model.request.GetCampaignPdpRequest

class CampaignPdpUseCase(private val promoRepository: CampaignApi) {
  suspend fun getCampaignPdp(label: String, pdpId: Int) =
    promoRepository.getCampaignPdp(
      GetCampaignPdpRequest(
        pdpId,
        label,
      ),
    )
}
