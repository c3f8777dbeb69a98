/*
 * Runs campaignViewModel.setFlag(true) on every invocation; DisableFlagAction is the counterpart
 * passing false.
 */
package app.cart.ui5

import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel

class EnableFlagAction(
    private val campaignViewModel: CampaignViewModel
) : () -> Unit {

    override fun invoke() {
        campaignViewModel.setFlag(true)
    }
}
