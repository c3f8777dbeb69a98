/*
 * State of a promo code check: idle, validated with the server response and a toast message, or
 * failed with an optional error message.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse

sealed class PromoCodeState2 {

    object Idle : PromoCodeState2()

    data class Success(
        val data: ValidatePromoCodeResponse,
        val toastMessage: String
    ) : PromoCodeState2()

    data class Fail(
        val errorMessage: String?
    ) : PromoCodeState2()
}
