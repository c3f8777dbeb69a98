/*
 * Returns an action that launches the driver availability collection through launchFlowCollection,
 * using the payment view model's scope.
 */
package app.cart.ui2

import androidx.lifecycle.viewModelScope
import cart.CartViewModel
import app.cart.presentation.DriverAvailabilityContinuation
import app.routing.launchFlowCollection

fun RefreshCartAction(paymentViewModel: CartViewModel) = {
    launchFlowCollection(paymentViewModel.viewModelScope, DriverAvailabilityContinuation(paymentViewModel))
}
