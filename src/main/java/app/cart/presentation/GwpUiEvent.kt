/*
 * Gwp choice events: Selected carries the chosen GetEligibleGwp, while Pending and Dismissed carry
 * nothing.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.GetEligibleGwp

sealed class GwpUiEvent {
    class Selected(val getEligibleGwp: GetEligibleGwp) : GwpUiEvent()
    class Pending : GwpUiEvent()
    object Dismissed : GwpUiEvent()
}
