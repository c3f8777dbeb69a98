/*
 * Forwards the voucher id to the campaign API and returns its terms-and-conditions Result
 * unchanged.
 */
package app.product.usecase

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.model.VoucherTermsConditionDataModel

class GetVoucherTermsConditionUseCase(
    private val promoRepository: CampaignApi,
) {
    suspend fun fetchTermsCondition(
        voucherId: Int,
    ): Result<VoucherTermsConditionDataModel> = promoRepository.getVoucherTerms(voucherId = voucherId)
}
