package app.cart.ui5

import app.home.viewmodel.CampaignViewModel

/**
 * Counterpart of DisableFlagAction; each call sets the campaign flag to true.
 */
class EnableFlagAction(
    private val campaignViewModel: CampaignViewModel
) : () -> Unit {

    override fun invoke() {
        campaignViewModel.setFlag(true)
    }
}
