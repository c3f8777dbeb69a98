/*
 * Handles tab selection. It starts a scroll to the chosen page, sets the shared mode flag and
 * updates analytics. It then fetches cart data and stores the service type for the chosen mode
 * before calling onToggle.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tracking.AnalyticsTracker

class TabSelectedHandler(
    val scope: CoroutineScope,
    val analytics: AnalyticsTracker,
    val navigator: SuperHomeViewModel,
    val viewModel: HomeViewModel2,
    val onToggle: (Boolean) -> Unit,
    val repository: xu.h,
    val isInstantState: MutableState<Boolean>
) : (Int, HomeTabUiModel) -> Unit {
    override fun invoke(index: Int, tab: HomeTabUiModel) {
        // Launched in scope so invoke returns before the scroll ends; the steps below do not wait
        // for it.
        scope.launch {
            repository.animateScrollToPage(index)
        }
        // Only index 1 turns the flag on; every other index takes the else branch. The flag is set
        // before the analytics calls that read it.
        isInstantState.value = (index == 1)
        analytics.setSuperSelected(isInstantState.value)
        analytics.updateHomeType(false, isInstantState.value)
        if (isInstantState.value) {
            navigator.fetchSuperCartUtils()
            viewModel.appPreference.setServiceType("SUPER")
            viewModel.appPreference.setSuperService(true)
            viewModel.getAddressId()
            viewModel.trackOpenScreen()
            onToggle(true)
        } else {
            viewModel.fetchCartUtils()
            viewModel.appPreference.setServiceType("INSTANT")
            viewModel.appPreference.setSuperService(false)
            viewModel.getAddressId()
            viewModel.trackOpenScreen()
            onToggle(false)
        }
    }
}
