/*
 * Reacts to a precision result by pushing its negated precision flag into three view models;
 * results other than PrecisionSuccess change nothing.
 */
package app.cart.ui2

import app.cart.presentation.AddressViewModel
import cart.CartViewModel
import app.cart.presentation.PrecisionResult
import app.cart.presentation.SuperCartViewModel

class CartStateObserver(
    private val cartViewState: AddressViewModel,
    private val cartSummary: CartViewModel,
    private val checkoutState: SuperCartViewModel,
) : (PrecisionResult) -> Unit {
    override fun invoke(
        result: PrecisionResult
    ) {
        // A precision of true sets all three targets to false, and a precision of false sets them
        // to true.
        if (result is PrecisionResult.PrecisionSuccess) {
            cartViewState.isLoading.postValue(
                !result.precision
            )
            cartSummary.isAstroBalanceEnabled.k(
                !result.precision
            )
            checkoutState.hasGiftLive.k(
                !result.precision
            )
        }
    }
}
