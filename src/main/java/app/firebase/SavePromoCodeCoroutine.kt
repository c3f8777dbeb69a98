/*
 * Saves a promo code to the user session from the splash view model.
 */
package app.firebase

import com.fendavel.shop.core.network.model.PromoCodeDataModel

suspend fun SplashViewModel.savePromoCode(promoCode: PromoCodeDataModel) {
        userSession.savePromoCode(promoCode)
}
