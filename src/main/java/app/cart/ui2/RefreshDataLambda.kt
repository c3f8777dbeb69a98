/*
 * Refreshes cart payment data when invoked. It starts two flow collections in the view model's
 * scope, one for the cart-linked payment and one for the payment options.
 */
package app.cart.ui2

import androidx.lifecycle.viewModelScope
import app.cart.presentation.CartPaymentViewModel
import app.cart.presentation.fetchPaymentOption
import app.cart.presentation.getCartLinkedPayment
import app.routing.launchFlowCollection
import kotlin.jvm.internal.Lambda

class RefreshDataLambda(val viewModel: CartPaymentViewModel) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launchFlowCollection { viewModel.getCartLinkedPayment() }
        viewModel.viewModelScope.launchFlowCollection { viewModel.fetchPaymentOption() }
    }
}
