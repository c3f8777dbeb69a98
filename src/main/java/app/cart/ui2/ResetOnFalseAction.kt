/*
 * Clears the checkout loading flag when given false; a value of true leaves the flag as it is.
 */
package app.cart.ui2

import cart.CartViewModel

internal class ResetOnFalseAction(
    private val checkoutViewModel: CartViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) {
            checkoutViewModel.loadingState.value = false
        }
    }
}
