/*
 * Models the Gwp eligibility lookup as loading, a GetEligibleGwp success, or an error message.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp

sealed class GwpState {
    object Loading : GwpState()
    data class Success(val getEligibleGwp: GetEligibleGwp) : GwpState()
    class Error(val message: String) : GwpState()
}
