package app.cart.ui5

import app.state.CustomerAddressState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.routing.launchFlowCollection
import app.home.viewmodel.CategoryListFetch
import app.home.viewmodel.DynamicChannelDataFetch
import app.home.viewmodel.FetchSuperBannerContinuation
import app.home.viewmodel.FetchSuperCatalogueContinuation
import app.home.viewmodel.HomePageSlottingSuperContinuation
import app.home.viewmodel.HomeViewModel2
import app.home.viewmodel.SuperHomeViewModel
import tracking.AnalyticsTracker

/**
 Reconciles home container state when the count or address state changes.
 - Parameters:
 - superViewModel: Super home view model.
 - analyticsTracker: Home analytics sink.
 - homeState: Home page ViewModel.
 - totalCount: Count state checked against one.
 - address: Customer address state.
 - Returns: Suspending side effect.
 - Note: Triggers home refresh fetches when the count is above one and the address state is Success.
*/
internal suspend fun HomeContainerSyncEffect(
    superViewModel: SuperHomeViewModel,
    analyticsTracker: AnalyticsTracker,
    homeState: HomeViewModel2,
    totalCount: State<Int>,
    address: State<CustomerAddressState?>,
) {
    // A count of one or less launches no fetches and always disables analytics.
    if (totalCount.value > 1) {
        // Home fetches run only for a Success address. Analytics is still set from homeState when
        // the address is not Success.
        if (address.value is CustomerAddressState.Success) {
            superViewModel.viewModelScope.launchFlowCollection(
                HomePageSlottingSuperContinuation(superViewModel, null)
            )
            superViewModel.viewModelScope.launchFlowCollection(
                FetchSuperCatalogueContinuation(superViewModel, true, null)
            )
            superViewModel.viewModelScope.launchFlowCollection(
                FetchSuperBannerContinuation(superViewModel, null)
            )
            superViewModel.viewModelScope.launchFlowCollection(
                DynamicChannelDataFetch(superViewModel, null)
            )
            superViewModel.viewModelScope.launchFlowCollection(
                CategoryListFetch(superViewModel, null)
            )
        }
        // With a count above one, analytics follows homeState.isEnabled() regardless of the
        // address state.
        analyticsTracker.setEnabled(
            homeState.isEnabled()
        )
    } else {
        analyticsTracker.setEnabled(
            false
        )
    }
}
