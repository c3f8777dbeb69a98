/*
 * When invoked with an index, hands the astro-balance click analytics for that index to
 * launchFlowCollection on viewModelScope. In the same call it then navigates to CheckoutResult
 * through a StartIntentHandler; the index affects only the analytics.
 */
package app.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.analyticsAstroBalanceClicked
import app.home.viewmodel.GlobalHomeViewModel
import app.routing.launchFlowCollection
import checkout.CheckoutResult
import portal.PortalNavigator

class OnTabSelectedAction(
    private val viewModel: GlobalHomeViewModel,
    private val context: Context,
    private val navigator: PortalNavigator,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.viewModelScope.launchFlowCollection { analyticsAstroBalanceClicked(viewModel, index) }
        navigator.navigate(CheckoutResult::class, StartIntentHandler(context))
    }
}
