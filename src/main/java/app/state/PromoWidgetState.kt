/*
 * Promo widget state: loading, a fetched widget response, or a failure built from a message.
 */
package app.state

import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse

sealed class PromoWidgetState {
    object Loading : PromoWidgetState()
    data class Success(val data: PromoWidgetResponse) : PromoWidgetState()
    class Fail(message: String) : PromoWidgetState()
}
