/*
 * Sheet state: hidden, or shown with the model whose title, content and button text it displays.
 */
package app.login2

import com.fendavel.shop.data.campaign.model.ProminentDisclosureModel

sealed class ProminentDisclosureState {
    object HiddenState : ProminentDisclosureState()
    data class ShowSheet(val item: ProminentDisclosureModel) : ProminentDisclosureState()
}
