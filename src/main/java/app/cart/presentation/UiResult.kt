/*
 * Cart screen outcome: Empty, or Success where cart data, toast message and type each default to
 * null.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.request.ValidatePromoCodeRequest.CartData

sealed class UiResult {
    object Empty : UiResult()
    data class Success(
        val data: CartData? = null,
        val toastMessage: String? = null,
        val type: String? = null
    ) : UiResult()
}
