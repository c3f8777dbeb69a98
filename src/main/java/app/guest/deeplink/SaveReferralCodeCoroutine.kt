/*
 * Stores a promo code in the router's user session from a coroutine.
 */
package app.guest.deeplink

import com.fendavel.shop.core.network.model.PromoCodeDataModel

internal suspend fun GuestDeeplinkRouter.saveReferralCode(promoCodeDataModel: PromoCodeDataModel) {
    userSession.storePromoCode(promoCodeDataModel)
}
