/*
 * Runs campaignViewModel.setFlag(false) on every invocation, as a plain () -> Unit.
 */
package app.cart.ui5

import com.fendavel.shop.feature.home.view.viewmodel.CampaignViewModel

class DisableFlagAction(
    private val campaignViewModel: CampaignViewModel
) : () -> Unit {

    override fun invoke() {
        campaignViewModel.setFlag(false)
    }
}
