/*
 * Promo code validation states: loading, idle, success with the response and an optional toast, or
 * failure wrapping the thrown error.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.ValidatePromoCodeResponse

sealed class PromoCodeState {
  object PromoCodeLoading : PromoCodeState()
  object PromoCodeIdle : PromoCodeState()
  /**
   * type falls back to "INVALIDATE" when the caller omits it.
   */
  data class PromoCodeSuccess(
    val data: ValidatePromoCodeResponse,
    val toastMessage: String?,
    val type: String = "INVALIDATE"
  ) : PromoCodeState() {
    override fun toString() = "Success(data=$data, toastMessage=$toastMessage, type=$type)"
  }
  data class PromoCodeFailed(val error: Throwable) : PromoCodeState() {
    override fun toString() = "Failed(error=$error)"
  }
}
