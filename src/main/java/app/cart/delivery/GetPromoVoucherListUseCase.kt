package app.cart.delivery

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.network.model.request.GetPromoVoucherListRequest

class GetPromoVoucherListUseCase(
    private val promoRepository: CampaignApi
) {
        /**
         * Passes every argument straight into one request, with promoCodes sent as the single
         * promoCode field. The repository's Result is returned unchanged.
         */
        suspend operator fun invoke(
            page: Int,
            pageSize: Int,
            sortBy: Int,
            promoCodes: String,
            isActive: Boolean,
            isEligible: Boolean
        ): Result<GetPromosDataModel> {
            return promoRepository.getPromoVoucherList(
                GetPromoVoucherListRequest(
                    page = page,
                    isActive = isActive,
                    pageSize = pageSize,
                    isEligible = isEligible,
                    sortBy = sortBy,
                    promoCode = promoCodes
                )
            )
        }


}
