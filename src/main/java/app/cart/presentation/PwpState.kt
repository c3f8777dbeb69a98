/*
 * Load states for a PWP request: loading, failed with a message, or succeeded with the response.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.PwpResponse

sealed class PwpState {
    object Loading : PwpState()
    data class Fail(val message: String) : PwpState()
    data class Success(val pwpResponse: PwpResponse) : PwpState()
}
