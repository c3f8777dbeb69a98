package app.cart.ui2

import androidx.lifecycle.viewModelScope
import app.cart.presentation.CartLinkedPaymentContinuation
import app.cart.presentation.CartPaymentViewModel
import app.cart.presentation.FetchPaymentOptionContinuation
import app.routing.launchFlowCollection
import kotlin.jvm.internal.Lambda

class RefreshDataLambda(val viewModel: CartPaymentViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    /**
     * Refresh reloads both the linked payment and the payment options, each through a new
     * continuation bound to this view model.
     */
    override fun invoke() {
        viewModel.viewModelScope.launchFlowCollection(CartLinkedPaymentContinuation(viewModel, null))
        viewModel.viewModelScope.launchFlowCollection(FetchPaymentOptionContinuation(viewModel, null))
    }
}
