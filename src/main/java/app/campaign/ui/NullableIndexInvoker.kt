/*
 * Wraps onSelected as a no-argument callback that passes index through orZero, a null
 * pwpCampaignId as 0, and count as read at call time.
 */
package app.campaign.ui

import androidx.compose.runtime.State
import product.pdp.PdpUiModel
import util.orZero

class NullableIndexInvoker(
    private val onSelected: (Int, PdpUiModel, Int, Int) -> Unit,
    private val index: Int?,
    private val item: PdpUiModel,
    private val count: State<Int>,
) : () -> Unit {
    override fun invoke() {
        val campaignIndex = index.orZero()
        val pwpCampaignId = item.pwpCampaignId ?: 0
        onSelected(campaignIndex, item, pwpCampaignId, count.value)
    }
}
