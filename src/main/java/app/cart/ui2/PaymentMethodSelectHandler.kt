/*
 * Returns a handler for the delivery tab index, where index 1 means the super cart and any other
 * index means the instant cart. It records the choice in the flag state, the summary view model,
 * analytics and preferences. It also passes the index to D inside a coroutine launched on the
 * given scope.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.cart.presentation.CartAnalyticsViewModel
import app.cart.presentation.DeliveryViewModel
import app.cart.presentation.PromoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun PaymentMethodSelectHandler(
    summaryViewModel: PromoViewModel,
    analytics: AnalyticsTracker,
    tracker: CartAnalyticsViewModel,
    coroutineScope: CoroutineScope,
    cartViewModel: DeliveryViewModel,
    isSuperSelected: MutableState<Boolean>,
    paymentSelectionSource: xu.h
) = { index: Int ->
    isSuperSelected.value = index == 1
    summaryViewModel.updateState(
        isOrderMethodRefresh = isSuperSelected.value,
        refresh = true
    )
    analytics.setSuperCartActive(index == 1)
    isSuperSelected.value
    tracker.firebaseAnalytics
    tracker.userSession.isLoggedIn()
    bb0.o_2.C1(tracker.userSession.getUserId())

    coroutineScope.launch {
        paymentSelectionSource.D(index)
    }

    cartViewModel.appPreference.setSuperCartSelected(isSuperSelected.value)
    if (cartViewModel.appPreference.getOrderType() != "GLOBAL") {
        if (cartViewModel.isPreferenceEnabled()) {
            cartViewModel.appPreference.setOrderType("SUPER")
        } else {
            cartViewModel.appPreference.setOrderType("INSTANT")
        }
    }
}
