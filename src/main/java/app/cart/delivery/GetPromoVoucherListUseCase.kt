/*
 * Builds one promo voucher list query from the delivery and cart context and hands it to the
 * campaign API, leaving error handling and mapping of the result to the caller.
 */
package app.cart.delivery

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.model.VoucherListDataModel
import com.fendavel.shop.data.campaign.network.model.request.GetPromoVoucherListRequest

class GetPromoVoucherListUseCase(
    private val promoRepository: CampaignApi
) {
    /**
     * Passes every argument straight into one request. The repository's Result is returned
     * unchanged.
     */
    suspend fun getPromoVoucherList(
        locationId: Int,
        minimumDuration: Int,
        finalDeliveryFee: Int,
        orderType: String,
        removePromo: Boolean,
        isSuper: Boolean
    ): Result<VoucherListDataModel> {
        // The arguments are named, so their order here need not match the method's parameters or
        // the request constructor.
        return promoRepository.getPromoVoucherList(
            GetPromoVoucherListRequest(
                locationId = locationId,
                removePromo = removePromo,
                minimumDuration = minimumDuration,
                isSuper = isSuper,
                finalDeliveryFee = finalDeliveryFee,
                orderType = orderType
            )
        )
    }
}
