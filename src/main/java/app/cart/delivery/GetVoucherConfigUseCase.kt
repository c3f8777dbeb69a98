/*
 * Returns the campaign API's voucher configuration result unchanged, with no dispatcher switch or
 * error mapping.
 */
package app.cart.delivery

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.model.VoucherConfigDataModel

class GetVoucherConfigUseCase(
    private val promoRepository: CampaignApi
) {
    suspend operator fun invoke(): Result<VoucherConfigDataModel> {
        return promoRepository.getCampaigns()
    }
}
