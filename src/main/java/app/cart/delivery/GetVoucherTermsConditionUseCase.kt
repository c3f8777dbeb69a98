/*
 * Fetches the terms and conditions for one voucher id from the campaign API and returns its Result
 * as is.
 */
package app.cart.delivery

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.model.VoucherTermsConditionDataModel

class GetVoucherTermsConditionUseCase(
    private val promoRepository: CampaignApi
) {

    suspend operator fun invoke(id: Int): Result<VoucherTermsConditionDataModel> {
        return promoRepository.getVoucherTerms(id)
    }
}
