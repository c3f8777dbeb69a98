/*
 * Checks a promo code with the repository and reports the result through promoCodeState, wrapping
 * any failure with wrapHttpError.
 */
package app.cart.presentation

import app.errors.wrapHttpError
import com.fendavel.shop.data.campaign.network.model.request.PromoCodeDataRequest

internal suspend fun PromoViewModel.invalidatePromoCode(promoCodeDataRequest: PromoCodeDataRequest) {
    promoRepository.checkPromoCode(promoCodeDataRequest).onSuccess {
        val promoCodeDataModel = userSession.getPromoCodeDataModel()
        // Without a stored promo code model in the session, the toaster message is an empty
        // string.
        val toasterMessage = promoCodeDataModel?.getToasterMessage().orEmpty()
        promoCodeState.value = PromoCodeState.PromoCodeSuccess(it, toasterMessage)
        updateState(null, false, ignoreSameState = true)
    }.onFailure {
        promoCodeState.value = PromoCodeState.PromoCodeFailed(it.wrapHttpError())
    }
}
