/*
 * Wraps onSelected as a no-argument callback whose index and count come from Compose state, read
 * at each call rather than at construction.
 */
package app.campaign.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import product.pdp.PdpUiModel

class ItemIndexInvoker(
    private val onSelected: (Int, PdpUiModel, Int, Int) -> Unit,
    private val item: PdpUiModel,
    private val selectedIndex: MutableState<Int>,
    private val count: State<Int>,
) : () -> Unit {
    override fun invoke() {
        val campaignIndex = selectedIndex.value
        // A null pwpCampaignId is sent as 0.
        val pwpCampaignId = item.pwpCampaignId ?: 0
        onSelected(campaignIndex, item, pwpCampaignId, count.value)
    }

}
