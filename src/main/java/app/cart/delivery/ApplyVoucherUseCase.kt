package app.cart.delivery

import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest
import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import app.campaign.api.CampaignApi
import kotlin.Result

class ApplyVoucherUseCase(private val promoRepository: CampaignApi) {

    /**
     * Validates the promo code for this cart: payment channel, hub, minimum duration, products,
     * final delivery fee and order type go into one request. The repository's result is returned
     * unchanged.
     */
    suspend fun validate(
        paymentChannelName: String,
        paymentChannelId: Int,
        paymentChannelCode: String,
        promoCode: String,
        isSuper: Boolean,
        hubId: Int,
        minimumDuration: Int,
        productIds: List<Int>,
        finalDeliveryFee: Int,
        orderType: String
    ): Result<ValidatePromoCodeResponse> {
        val request = PromoCodeDataRequest(
            promoCode = promoCode,
            hubId = hubId,
            productIds = productIds,
            orderPaymentCode = paymentChannelCode,
            orderPaymentChannel = paymentChannelName,
            orderPaymentChannelId = paymentChannelId,
            minimumDuration = minimumDuration,
            isSuper = isSuper,
            finalDeliveryFee = finalDeliveryFee,
            orderType = orderType
        )
        return promoRepository.validatePromoCode(request)
    }
}

/** The view model's name for this use case. */
typealias PromoCodeValidator = ApplyVoucherUseCase
