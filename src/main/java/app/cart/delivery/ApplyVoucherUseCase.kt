package app.cart.delivery

import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest
import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse
import app.campaign.api.CampaignApi
import kotlin.Result

class ApplyVoucherUseCase(private val promoRepository: CampaignApi) {

    suspend operator fun invoke(
        promoCode: String?,
        customerId: Int,
        email: String?,
        storeCode: String?,
        isGuest: Boolean,
        categoryId: Int,
        quantity: Int,
        productIds: List<Int?>?,
        shippingId: Int,
        token: String?
    ): Result<ValidatePromoCodeResponse> {

        // Parameter names differ from field names: categoryId fills userGroupId, customerId fills
        // isJM, quantity fills maxAllowed.
        val request = PromoCodeDataRequest(
            storeCode = storeCode,
            userGroupId = categoryId,
            productList = productIds,
            customer_email = email,
            couponCode = promoCode,
            isJM = customerId,
            maxAllowed = quantity,
            isGuest = isGuest,
            shipping_id = shippingId,
            token = token
        )

        // The repository's result is returned unchanged, and null arguments are forwarded as null.
        return promoRepository.validatePromoCode(request)
    }
}
